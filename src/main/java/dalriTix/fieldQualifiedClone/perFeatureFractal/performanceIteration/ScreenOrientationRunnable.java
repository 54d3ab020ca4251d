/*
 * Switches between landscape and portrait on the UI thread for changeScreenOrientation. It stores
 * the choice as the custom orientation and enables the sensor listener only for landscape. When
 * leaving landscape it saves the current display rotation, so a later return picks the same side,
 * and then applies the orientation.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.performanceIteration;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import dalriTix.controlCo.util.log.Logger;

final class ScreenOrientationRunnable implements Runnable {

    final boolean bHorizontal;

    final Activity activity;

    ScreenOrientationRunnable(boolean horizontal, Activity activity) {
        this.bHorizontal = horizontal;
        this.activity = activity;
    }

    public void run() {
        OrientationManager.needCustomOrientation = true;
        OrientationManager.customLandscape = bHorizontal;
        if(OrientationManager.sensorListener!=null){
            OrientationManager.sensorListener.setSensorEnabled(bHorizontal);
        }

        // The rotation is read before applyOrientation replaces the landscape request.
        if (!bHorizontal) {
            if (OrientationManager.isLandscapeOrientation(activity.getRequestedOrientation()))
            {
                OrientationManager.rotation = ((WindowManager)activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
                Logger.debug(OrientationManager.TAG, "ChangedScreenOrientation-------------------------" + OrientationManager.rotation);
            }
        }
        OrientationManager.applyOrientation(bHorizontal);
    }
}
