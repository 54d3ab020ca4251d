/*
 * Gathers a device identifier and a MAC address and logs them together as one JSON object.
 * logDeviceInfo takes the application context from coOveOpti.getActivity() and reads the IMEI only
 * when READ_PHONE_STATE is granted. It then calls getMac, which chooses between scanning network
 * interfaces and asking WifiManager based on the API level. The identifier falls back from IMEI to
 * MAC to ANDROID_ID. checkPermission serves both the IMEI path and the Wi-Fi path, and it answers
 * false instead of throwing.
 */
package sdk.analytics;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;

import dalriTix.controlCo.util.log.Logger;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

import org.json.JSONObject;

class DeviceInfoCollector {
    /**
     * logTag holds the fully qualified class name, while logDeviceInfo logs under the simple name
     * instead.
     */
    private static String logTag = DeviceInfoCollector.class.getName();

    /**
     * Any exception is caught and only printed, so nothing is logged and the caller is never told.
     * This includes a null activity, where getApplicationContext throws.
     */
    public static void logDeviceInfo(){
        try {
            String imei = null;
            String mac;
            Context context = coOveOpti.getActivity().getApplicationContext();

            JSONObject deviceInfoObject = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // imei stays null when the permission is missing, which hands the choice below over to
            // the MAC.
            if(checkPermission(context,"android.permission.READ_PHONE_STATE")){
                imei = tm.getDeviceId();
            }

            mac  =  getMac(context);
            deviceInfoObject.put("mac", mac);
            // 优先使用 IMEI，其次 MAC，最后 ANDROID_ID
            String deviceId = TextUtils.isEmpty(imei) ? mac : imei;
            // TextUtils.isEmpty treats null and "" alike. Example: with no phone permission and
            // getMac returning "", deviceId ends up as ANDROID_ID.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            }
            deviceInfoObject.put("device_id", deviceId);

            Logger.log(    DeviceInfoCollector.class.getSimpleName(),"Umeng DeviceInfo : " + deviceInfoObject.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Below API 23 only the WifiManager address is read. From API 23 on, the wlan0/eth0 interface
     * is tried first, and WifiManager is used only when that gives null or "". A null context
     * returns "" at once.
     */
    public static String getMac(Context context) {
        if (context == null) {
            return "";
        }
        String mac = "";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            mac = getWifiMac(context);
        } else {
            mac = getInterfaceMac();
            if (TextUtils.isEmpty(mac)) {
                mac = getWifiMac(context);
            }
        }
        return mac;
    }
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private static String getInterfaceMac() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                // Only the first wlan0 or eth0 interface with a non-empty hardware address is
                // used, because the method returns from inside the loop.
                if ("wlan0".equals(networkInterface.getName()) || "eth0".equals(networkInterface.getName())) {
                    byte[] hardwareAddress = networkInterface.getHardwareAddress();
                    if (hardwareAddress == null || hardwareAddress.length == 0) {
                        continue;
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    for (byte b : hardwareAddress) {
                        // Each byte becomes two uppercase hex digits and a colon; the formatter
                        // treats a negative byte as unsigned. For bytes 0x0A and 0xFF this builds
                        // "0A:FF:", then the trailing colon is dropped and the text is lowercased
                        // to "0a:ff".
                        stringBuilder.append(String.format("%02X:", b));
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    return stringBuilder.toString().toLowerCase(Locale.getDefault());
                }
            }
        } catch (Throwable e) {

        }
        // Reached when no matching interface has an address or when enumeration throws. Every
        // Throwable is swallowed, so callers see only null.
        return null;
    }


    /**
     * Returns "" for a null context, a missing ACCESS_WIFI_STATE grant, or any Throwable, such as
     * a null WifiManager or connection info. Otherwise it returns whatever WifiInfo reports.
     */
    private static String getWifiMac(Context context) {
        if (context == null) {
            return "";
        }
        WifiManager wm = null;
        try {
            wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (checkPermission(context, "android.permission.ACCESS_WIFI_STATE")) {
                WifiInfo wi = wm.getConnectionInfo();
                return wi.getMacAddress();
            }
            return "";
        } catch (Throwable e) {
            return "";
        }
    }

    /*判断是否有某项权限*/
    public static boolean checkPermission(Context context, String permission) {
        // result is never changed, so every false path returns this initial value.
        boolean result = false;
        if (context == null) {
            return false;
        }


        // From API 23 on, checkSelfPermission is called on the context through reflection. A
        // failed lookup or invoke is printed and counts as not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//API 23 及以上为运行时权限
            Logger.log(logTag,"111111111111111111");
            try {
                Logger.log(logTag,"2222222222222");
                Class<?> clazz = Class.forName("android.content.Context");
                Logger.log(logTag,"33333333333333");

                Method method = clazz.getMethod("checkSelfPermission", new Class[] { String.class });
                Object obj = method.invoke(context, new Object[] { permission });

                // Any value other than PERMISSION_GRANTED means denied.
                if (((Integer) obj).intValue() != PackageManager.PERMISSION_GRANTED){
                    return result;
                }else
                    return true;

            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }
        } else { //如果小于23
            // Below API 23 the package manager is asked about this app's own package name.
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
                return result;
            }
            return true;
        }
    }
}
