/*
 * Runs as a task that takes the current activity from coOveOpti and fills an alert dialog with the
 * app's icon, its label and texts looked up through tagAs. The dialog is shown only while the
 * activity is not finishing. After it is shown, its window width is set from the display metrics,
 * and tagAs.exitListener is then told through showDialog when it is set. Any exception while
 * showing or sizing is logged and swallowed, and the listener call still follows.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import dalriTix.controlCo.util.log.Logger;

/**
 * Builds and shows a non-cancelable exit confirmation dialog on the SDK activity. The button
 * actions are in ExitCancelListener and ExitConfirmListener.
 */
final class ExitDialogTask implements Runnable {
    @Override
    public void run() {
        Activity activity = coOveOpti.getActivity();
        PackageManager pm = activity.getPackageManager();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(pm.getApplicationIcon(activity.getApplicationInfo()));
        builder.setTitle(pm.getApplicationLabel(activity.getApplicationInfo()));
        String message = tagAs.getText("custom_dialog_title", activity);
        builder.setMessage(message);
        builder.setCancelable(false);

        String cancelText = tagAs.getText("custom_dialog_button2", activity);
        builder.setNegativeButton(cancelText, new ExitCancelListener(this));

        String confirmText = tagAs.getText("custom_dialog_button1", activity);
        builder.setPositiveButton(confirmText, new ExitConfirmListener(this));

        // The dialog is created before the finishing check, so it is built even when it is never
        // shown.
        final AlertDialog dialog = builder.create();

        if (!activity.isFinishing()) {
            Logger.log("ApplicationInfo", "Activity is Finishing :"
                    + activity.isFinishing());
            try {
                dialog.show();
                WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                Display defaultDisplay = windowManager.getDefaultDisplay();
                DisplayMetrics dm = new DisplayMetrics();
                defaultDisplay.getMetrics(dm);
                // Width changes to these attributes take effect only once they are passed back
                // through setAttributes below.
                WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
                // Portrait: 90% of the screen width, landscape: 50%
                if (dm.heightPixels > dm.widthPixels) {
                    // A 1080x1920 portrait screen gives (int)(1080 * 0.9) = 972 pixels, and a
                    // 1920x1080 landscape screen gives 960; a square screen takes the 50% branch.
                    layoutParams.width = (int) (dm.widthPixels * 0.9);
                } else {
                    layoutParams.width = (int) (dm.widthPixels * 0.5);
                }
                Logger.log("测试", "dm.widthPixels" + dm.widthPixels + " layoutParams.width" + layoutParams.width);
                dialog.getWindow().setAttributes(layoutParams);
            } catch (Exception e) {
                Logger.log("ApplicationInfo", "exit dialog exception:" + e.toString());
                e.printStackTrace();
            }
            // This is reached even when show() threw, because the catch block does not return.
            if (null != tagAs.exitListener) {
                tagAs.exitListener.showDialog();
            }

        } else {
            Logger.log("ApplicationInfo", "Activity is Finishing :"
                    + activity.isFinishing());
        }
    }
}
