/*
 * Holds process-wide static orientation state: whether a custom orientation overrides the
 * manifest, the display rotation saved on leaving landscape, and the screen size. init restores
 * the custom flags, records the display size and requests the starting orientation. It also builds
 * the sensor chain, in which SensorOrientationListener posts angles to OrientationHandler and the
 * handler requests landscape sides. register and unregister must follow init, because they use the
 * sensor manager it sets. changeScreenOrientation switches modes on the UI thread through
 * ScreenOrientationRunnable.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.performanceIteration;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;

/**
 * Process-wide static orientation state. Every method that calls coOveOpti.getActivity(),
 * except changeScreenOrientation, requires an activity to be present.
 */
public class OrientationManager {
	final static String TAG = "instNest";
	private static Handler handler;

	private static int width = 0;
	private static int height = 0;	
	/**
	 * Only ever set, to true, by changeScreenOrientation.
	 */
	public static boolean orientationChanged = false;//标记横竖屏是否改变
	
	/**
	 * When true, isAppLandscape returns customLandscape instead of reading the manifest.
	 */
	public static boolean needCustomOrientation = false;
	public static boolean customLandscape = false;
	
	/**
	 * Surface rotation saved by unregister or ScreenOrientationRunnable while landscape is
	 * requested; applyOrientation uses it to choose the normal or reverse landscape side.
	 */
	static int rotation = 0; 

	static SensorOrientationListener sensorListener;
	private static Sensor accelerometer;
	private static SensorManager sensorManager;
	
	public static void init(Activity activity,Bundle savedState) {
		// The custom flags are restored before isAppLandscape runs below, so a saved override
		// decides the starting orientation.
		if(savedState != null){
			needCustomOrientation = savedState.getBoolean("isNeedCustomOrition");
			customLandscape = savedState.getBoolean("customOrition");			
			Logger.info(TAG, "s_bNeedCustomOrition:" + needCustomOrientation);
			Logger.info(TAG, "s_bCustomOritionLandscape:" + customLandscape);
		}
		DisplayMetrics displaymetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);	
		height = displaymetrics.heightPixels;
		width = displaymetrics.widthPixels;

		boolean bLandscape = isAppLandscape();
		applyOrientation(bLandscape);

        handler = new OrientationHandler(activity);

		sensorManager = (SensorManager)activity.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

	    sensorListener = new SensorOrientationListener(handler);
	    // Sensor-driven flipping is enabled only when the app starts in landscape.
	    sensorListener.setSensorEnabled(bLandscape);
	}

	public static void register(Activity activity)
	{
		// Requires init first, since sensorManager and sensorListener are null until then.
		sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
	}
	
	public static void unregister(Activity activity){
		Logger.debug(TAG, "onpause-------------------------");
		// Saving the rotation before pausing lets applyOrientation keep the same landscape side
		// afterwards.
		if(isLandscapeOrientation(activity.getRequestedOrientation())) 
		{
			rotation=((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
			Logger.debug(TAG, "onpause-------------------------" + rotation);
		}
		sensorManager.unregisterListener(sensorListener);
	}
	
	public static void changeScreenOrientation(boolean bHorizontal) {
		
		// The flag is set even when no activity is available; the actual switch happens later on
		// the UI thread.
		orientationChanged = true;
		Logger.info(TAG, "ChangedScreenOrientation :" + bHorizontal);
		final Activity activity = coOveOpti.getActivity();
		if(activity==null){			
			return;
		}
		activity.runOnUiThread(new ScreenOrientationRunnable(bHorizontal,activity));
	}
	
	public static boolean isAppLandscape() {
		final Activity activity = coOveOpti.getActivity();
		if (needCustomOrientation) {
			return customLandscape;
		}
		
		boolean landscape = false;			
		
		try {
			// Reads the manifest screenOrientation of the current activity; a failed lookup leaves
			// the result false.
			landscape = isLandscapeOrientation(activity.getPackageManager().getActivityInfo(
							activity.getComponentName(), PackageManager.GET_META_DATA).screenOrientation);
		} catch (PackageManager.NameNotFoundException e) {
			Logger.debug(TAG, "isAppScreenOritionLandscape error=" + e.getMessage());
		}
		
		return landscape;
	}
	
	public static void saveCustomOrientation(boolean bNeedCustomOrientation, boolean bLandscape) {
		needCustomOrientation = bNeedCustomOrientation;
		customLandscape = bLandscape;
		Logger.debug(TAG, "saveAppScreenOrition.s_bNeedCustomOrition:" + needCustomOrientation);
		Logger.debug(TAG, "saveAppScreenOrition.s_bCustomOritionLandscape:" + customLandscape);
	}
	
	/**
	 * 更新屏幕的尺寸
	 */
	public static void updateScreenSize(int wid, int hei) {
		// Swaps the given dimensions so their aspect matches isAppLandscape. For example,
		// 1080x1920 in a landscape app is stored as width 1920 and height 1080.
		int rwid = wid, rhei = hei;
		boolean isLandscape = true;
		int currOrientation = -1;
		boolean landscape = isAppLandscape();
		
		if (landscape != (wid >= hei)) {
			rwid = hei;
			rhei = wid;
		}
		
		// 获取当前请求的屏幕方向
		currOrientation = coOveOpti.getActivity().getRequestedOrientation();
		isLandscape = isLandscapeOrientation(currOrientation); // 判断该方向是否为横屏
		Logger.info(TAG, "得到的屏幕方向为 checkScreenOritionLandscape :" + isLandscape);

		width = rwid;
		height = rhei;
		Logger.info(TAG, "最后输出宽度 width:" + width+" height:"+height);

		// 判断设备当前宽 高与检测到的是否相同
		if ((width >= height) != isLandscape) {
			applyOrientation(landscape);
		}
	}
	
	public static boolean isLandscapeOrientation(int orientation){
		boolean bLandscape = false;
		
		// Sensor, reverse, fixed and user landscape count as landscape; every other value returns
		// false.
		switch (orientation) {
		case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
			bLandscape = true;
			break;
		case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
			bLandscape = true;
			break;
		case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
			bLandscape = true;
			break;
		case ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE:
			bLandscape = true;
			break;
		}
		return bLandscape;
	}
	
	public static void applyOrientation(boolean landscape) {
		final Activity activity = coOveOpti.getActivity();

		Logger.info(TAG, "rotation = " + rotation);
		Logger.info(TAG, "bLandscape = " + landscape);
		// ROTATION_0 or ROTATION_90 selects normal landscape and any other saved rotation selects
		// reverse, so ROTATION_270 saved in unregister gives REVERSE_LANDSCAPE; portrait is always
		// plain portrait.
		int requestOrientation = landscape ?
				(rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE):
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
		activity.setRequestedOrientation(requestOrientation);
		Logger.info(TAG, "applyScreenOrientation bLandscape = " + landscape);
	}
	
	public static int getHeight() {
		return height;
	}
	
	public static int getWidth() {
		return width;
	}
}
