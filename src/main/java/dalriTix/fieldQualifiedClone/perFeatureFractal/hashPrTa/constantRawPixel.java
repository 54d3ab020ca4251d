/*
 * Static helpers that check connectivity, SIM presence and the INTERNET permission, and open
 * system settings screens. Most of them take the application context from coOveOpti.getActivity(),
 * which must return an activity before they run; isNetworkAvailable and startSettingsActivity
 * catch the exception otherwise thrown, the other callers do not. refreshPermissionState caches
 * the NetworkStateChecker result in a static flag read by getPermissionState, and
 * postToMainHandler queues a PermissionRefreshTask on a handler created with the class.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.hashPrTa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.controlCo.base.util.NetworkStateChecker;
import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;

public class constantRawPixel {

    private static final String TAG = "constantRawPixel";
    private static boolean permissionState; //网络权限
    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class, and
     * posted tasks run on that thread.
     */
    static Handler mainHandler = new Handler();
    public static boolean getPermissionState() {
        return permissionState;
    }

    public static boolean isNetworkAvailable() {
        try {

            Context context = coOveOpti.getActivity().getApplicationContext();
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            // Gives true only when an active network is both connected and available; a missing
            // service, no active network or any exception gives false.
            if (connectivity != null) {
                NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.isConnected()) {
                        if (networkInfo.isAvailable()) {
                            // 系统获取到网络信息
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // 系统未获取到任何网络信息
        return false;
    }


    public static void refreshPermissionState() {
        // Overwrites the cached flag on every call; getPermissionState returns false until this
        // has run once.
        if(NetworkStateChecker.hasNetworkPermission(coOveOpti.getActivity().getApplicationContext())){
            permissionState = true;
        }else{
            permissionState = false;
        }
    } //刷新网络权限


    static int delayMillis = 1000;
    public static void postToMainHandler(Activity activity, Bundle state){
        // Queues a PermissionRefreshTask, which runs later on mainHandler's thread rather than
        // inside this call.
        mainHandler.post(new PermissionRefreshTask());
    }


    private static boolean isNetworkType(Context context, int networkType) {
        boolean result = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null) {
                // Only the active network's type is compared, so while Wi-Fi is active a query for
                // TYPE_MOBILE gives false even if mobile data is also up.
                if (info.getType() == networkType) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static void startSettingsActivity(String settingsCode){
        try {
            Context context = coOveOpti.getActivity().getApplicationContext();
            Intent intent = new Intent(settingsCode);
            // The flag is needed because the screen is started from the application context rather
            // than an activity; failures such as a missing settings screen are printed and
            // swallowed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean hasSim(Context context) {
        boolean result = true;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only ABSENT and UNKNOWN count as no SIM; any other state, such as a locked SIM, leaves
        // the result true.
        switch (telephonyManager.getSimState()) {
            case TelephonyManager.SIM_STATE_ABSENT:
                result = false; // 没有SIM卡
                break;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                result = false;
                break;
        }
        Logger.write("try", result ? "有SIM卡" : "无SIM卡");
        return result;
    }

    public static boolean hasInternetPermission() {
        Context context = coOveOpti.getActivity().getApplicationContext();
        PackageManager pm = context.getPackageManager();
        String packageName = tagAs.getApplicationId();
        // The permission is checked for the package id from tagAs.getApplicationId(), not for
        // context.getPackageName().
        boolean permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.INTERNET",
                        packageName));
        Logger.log("ApplcationInfo" , "BuildConfig.APPLICATION_ID " +packageName);
        Logger.log("ApplcationInfo" , "isMoblileNetConnected " +permission);
        return permission;
    }

    static boolean isMobileNetConnected(){
        Logger.log("ApplcationInfo" , "isMoblileNetConnected");
        Context context = coOveOpti.getActivity().getApplicationContext();
        return isNetworkType(context,ConnectivityManager.TYPE_MOBILE) ;
    }

    static boolean isWifiConnected(){
        Logger.log("ApplcationInfo" , "isWifiConnected");
        Context context = coOveOpti.getActivity().getApplicationContext();
        return isNetworkType(context,ConnectivityManager.TYPE_WIFI) ;
    }

    static void jumpToNetWorkPermission(){
        Logger.log("ApplcationInfo" , "jumpToNetWorkPermission");
        Context ctx = coOveOpti.getActivity().getApplicationContext();
        // Opening the page is left to PermissionPageOpener, given the application context.
        new PermissionPageOpener(ctx).open();
    }

    static void jumpToMobileNetWorkConnect(){
        Context ctx = coOveOpti.getActivity().getApplicationContext();
        Logger.log("ApplcationInfo" , "jumpToMoblieNetWorkConnect");
        // Without the permission, or with it and a SIM, the data roaming settings open; Wi-Fi
        // settings open only when the permission is held and no SIM is present.
        if(hasInternetPermission()){ // 有网络权限
            if(hasSim(ctx)) {
                startSettingsActivity(Settings.ACTION_DATA_ROAMING_SETTINGS); // data setting
            }else{
                jumpToWifiSettings();
            }
        }else{
            startSettingsActivity(Settings.ACTION_DATA_ROAMING_SETTINGS); // data setting
        }
    }


    static void jumpToWifiSettings(){
        startSettingsActivity(Settings.ACTION_WIFI_SETTINGS);
    }

}
