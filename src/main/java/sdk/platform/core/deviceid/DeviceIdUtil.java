/*
 * Produces a persistent device identifier and keeps it both in a file on external storage and in
 * the app's SharedPreferences. getDeviceId first reads a checksummed id from temp.txt under
 * coOveOpti.subDirectory, or under the configured udIdPath. When that read is empty or fails the
 * check, it falls back to the id stored in preferences, generating one from the Wi-Fi MAC address
 * or from Build fields plus the serial, and writes the result back to the file.
 * getOrCreateRandomId uses the same preference key but fills it with the MD5 hex of a random UUID,
 * so with the same context whichever runs first decides the stored value.
 */
package sdk.platform.core.deviceid;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.UUID;

public class DeviceIdUtil {
    private static final String TAG = "mechanismClSa";
    /**
     * This value is appended to a directory path, so it keeps its leading slash.
     */
    private static final String TEMP_FILE_NAME = "/temp.txt";
    /**
     * The salt is prefixed to the id before tagAs.encode to form the checksum that is stored after
     * '*' in the file.
     */
    private static final String SALT = "%^&$^#34";

    /**
     * @return the id stored on external storage, or a newly obtained one that is then written there
     */
    public static String getDeviceId() {
        // An empty result covers a missing file, unmounted storage and a failed checksum alike.
        String udid = readIdFromFile(coOveOpti.subDirectory + TEMP_FILE_NAME);
        if (TextUtils.isEmpty(udid)) {
            Context con = coOveOpti.getActivity().getApplicationContext();
            try {
                // On NameNotFoundException the application context is kept as it is.
                con = con.createPackageContext(con.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
            } catch (PackageManager.NameNotFoundException e) {
            }
            udid = getSharedOpenUdid(con);
            // The id is written back even when the file existed but failed the check, replacing
            // its content.
            writeIdToFile(udid);
        }
        return udid;
    }

    /**
     * Works like the no-argument form but reads preferences through the caller's context, without
     * creating a package context.
     */
    public static String getDeviceId(Context con) {
        String udid = readIdFromFile(coOveOpti.subDirectory + TEMP_FILE_NAME);
        if (TextUtils.isEmpty(udid)) {
            udid = getSharedOpenUdid(con);
            writeIdToFile(udid);
        }
        return udid;
    }

    public static void writeIdToFile(String idContent) {
        // The stored form is id*checksum, so the id "abc" becomes "abc*" followed by
        // tagAs.encode(SALT + "abc").
        idContent = idContent + "*" + tagAs.encode(SALT + idContent);
        try {
            // Nothing is written when external storage is not mounted, and any failure is printed
            // and swallowed.
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                File dir = new File(Environment.getExternalStorageDirectory()
                        .getCanonicalPath() + coOveOpti.subDirectory);

                if (!(dir.exists())) {
                    dir.mkdirs();
                }

                File file = new File(new File(dir.getCanonicalPath()),
                        TEMP_FILE_NAME);
                // FileOutputStream truncates an existing file, so the previous content is
                // replaced.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(idContent.getBytes());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * @return "" if the content fails verification
     */
    private static String extractVerifiedId(String idContent) {
        String readId = "";
        if (idContent.contains("*")) {
            // Exactly two parts are required: "a*b*c" splits into three and is rejected, and
            // "abc*" splits into just ["abc"] because trailing empty strings are dropped.
            String[] parts = idContent.split("\\*");
            if (parts.length == 2) {
                String id = parts[0];
                String checksum = parts[1];
                String expectedChecksum = tagAs.encode(SALT + id);
                if (expectedChecksum.equals(checksum)) {
                    readId = id;
                }
            }
        }

        return readId;
    }

    public static String readIdFromFile(String relativePath) {
        StringBuffer content = new StringBuffer();
        try {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // If the file under the configured udIdPath exists, it replaces the given path.
                File configuredFile = new File(Environment.getExternalStorageDirectory()
                        .getCanonicalPath() + tagAs.getConfig("udIdPath") + "/temp.txt");

                if (configuredFile.exists()) {
                    Logger.log(TAG, "file.getAbsolutePath() " + configuredFile.getAbsolutePath());
                    relativePath = tagAs.getConfig("udIdPath") + "/temp.txt";
                }

                File file = new File(Environment.getExternalStorageDirectory()
                        .getCanonicalPath() + relativePath);
                // Lines are concatenated without separators, so content spread over several lines
                // is read as one string.
                if (file.exists()) {
                    try (FileInputStream input = new FileInputStream(file)) {
                        BufferedReader br = new BufferedReader(
                                new InputStreamReader(input));
                        String str = null;
                        while ((str = br.readLine()) != null) {
                            content.append(str);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String storedId = content.toString();
        // Empty content is returned unchanged; any other content must pass extractVerifiedId or it
        // becomes "".
        if (!TextUtils.isEmpty(storedId)) {
            storedId = extractVerifiedId(storedId);
        }
        return storedId;
    }

    public static String getSharedOpenUdid(Context context) {

        final SharedPreferences preferences = context.getSharedPreferences(
                "openudid_prefs", Context.MODE_PRIVATE);

        // A stored value is returned as it is, even one written by getOrCreateRandomId.
        String udid = preferences.getString("openudid", null);
        if (udid == null) {
            udid = generateDeviceId(context);
            // Hyphens are stripped, turning the 36-character UUID form into 32 hex digits.
            udid = udid.replaceAll("-", "");
            if (udid != null) {
                final SharedPreferences.Editor editor = preferences.edit();
                editor.putString("openudid", udid);
                // commit writes to disk synchronously before it returns.
                editor.commit();
            }
        }

        return udid;
    }

    public static String generateDeviceId(final Context context) {
        // An empty MAC falls back to the concatenation of Build fields below.
        String deviceid = getMacAddress(context);

        if (TextUtils.isEmpty(deviceid)) {
            deviceid = android.os.Build.BOARD;
            deviceid += android.os.Build.BRAND;
            deviceid += android.os.Build.CPU_ABI;
            deviceid += android.os.Build.DEVICE;
            deviceid += android.os.Build.DISPLAY;
            deviceid += android.os.Build.HOST;
            deviceid += android.os.Build.ID;
            deviceid += android.os.Build.MANUFACTURER;
            deviceid += android.os.Build.MODEL;
            deviceid += android.os.Build.PRODUCT;
            deviceid += android.os.Build.TAGS;
            deviceid += android.os.Build.TYPE;
            deviceid += android.os.Build.USER;
        }

        String serial = "serial";
        try {
            // SERIAL is read by reflection; on any failure the literal "serial" is hashed instead.
            java.lang.reflect.Field field = Build.class.getField("SERIAL");
            serial = field.get(null).toString();
        } catch (Exception e) {
        }

        // Each 32-bit hashCode is sign-extended into one 64-bit half of the UUID, so a negative
        // hash fills its upper 32 bits with ones; the result depends only on these two strings.
        return new UUID(deviceid.hashCode(), serial.hashCode()).toString();
    }

    public static String getOrCreateRandomId() {
        Context con = coOveOpti.getActivity().getApplicationContext();
        try {
            con = con.createPackageContext(con.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
        }
        final SharedPreferences preferences = con.getSharedPreferences(
                "openudid_prefs", Context.MODE_PRIVATE);
        String udid = preferences.getString("openudid", null);
        if (udid == null) {
            try {
                // A random UUID's text is hashed with MD5, giving a 16-byte digest and 32
                // uppercase hex characters.
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.reset();
                md5.update(UUID.randomUUID().toString().getBytes());
                byte[] digest = md5.digest();
                StringBuilder hexString = new StringBuilder(digest.length * 2);
                for (byte aDigest : digest) {
                    int b = 0xFF & aDigest;
                    // Bytes below 0x10 get a leading zero, so 0x0A becomes "0A" and every byte
                    // takes exactly two characters.
                    if (b < 0x10) {
                        hexString.append("0");
                    }
                    hexString.append(Integer.toHexString(b));
                    // udid is refreshed inside the loop, so it holds the full 32 characters only
                    // after the last byte.
                    udid = hexString.toString().toUpperCase(Locale.getDefault());
                }
            } catch (NoSuchAlgorithmException e) {
            }
            if (udid != null) {
                final SharedPreferences.Editor editor = preferences.edit();
                editor.putString("openudid", udid);
                editor.commit();
            }
        }
        if (udid == null) {
            udid = "";
        }
        return udid;
    }

    public static String getMacAddress(Context context) {
        String macAddress = "";

        // Below Android 6.0 the WifiManager value is used; from 6.0 on, the network interfaces are
        // scanned instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            try {
                // If this throws, execution falls through and returns the empty macAddress.
                return getWifiMacAddress(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                macAddress = getWlanMacFromInterfaces();
                if (TextUtils.isEmpty(macAddress)
                        || macAddress.equals("02:00:00:00:00:00")) {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return macAddress;
    }

    public static String getWifiMacAddress(Context context) {
        String macAddress = "";
        try {
            WifiManager wifiMan = (WifiManager) context
                    .getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            // A null WifiManager or WifiInfo ends in the catch block, leaving "".
            macAddress = wifiInfo.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return macAddress;
    }

    public static String getWlanMacFromInterfaces()
            throws SocketException {
        String macAddress = "";
        Enumeration<NetworkInterface> enumeration = NetworkInterface
                .getNetworkInterfaces();
        while (enumeration.hasMoreElements()) {
            NetworkInterface networkInterface = enumeration.nextElement();
            byte[] hardwareAddress = networkInterface.getHardwareAddress();
            if (hardwareAddress != null && hardwareAddress.length != 0) {
                StringBuilder builder = new StringBuilder();
                for (byte b : hardwareAddress) {
                    // Each byte becomes two uppercase hex digits and a colon; %X formats a byte by
                    // its unsigned value, so -1 prints as "FF".
                    builder.append(String.format("%02X:", b));
                }
                if (builder.length() > 0) {
                    // Dropping the trailing colon leaves 17 characters for a six-byte address.
                    builder.deleteCharAt(builder.length() - 1);
                }

                // Addresses are built for every interface, but only wlan0 is kept; without it the
                // result is empty, and with several the last one wins.
                if (networkInterface.getName().equals("wlan0")) {
                    macAddress = builder.toString();
                }
            }

        }
        return macAddress;
    }
}
