/*
 * Builds the exit-confirmation dialog and shows it on the host activity. The title is the app's
 * icon and label, and the message and button texts are looked up by key through tagAs.getText. The
 * negative button goes to PrivacyCancelListener and the positive one to ConfirmExitListener, and
 * each is given this runnable. The dialog is shown only if the host activity is not finishing; it
 * is then sized to the screen and the show event is reported.
 */
package dalriTix.controlCo.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import dalriTix.controlCo.util.log.Logger;
import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import dalriTix.fieldQualifiedClone.perFeatureFractal.tagAs;
import sdk.analytics.tasks.operatingClipboard;

class ExitDialogRunnable implements Runnable {
    final PrivacySettingsActivity settingsActivity;
    final Activity activity;

    ExitDialogRunnable(PrivacySettingsActivity owner, Activity hostActivity) {
        this.settingsActivity = owner;
        this.activity = hostActivity;
    }

    @Override
    public void run() {
        PackageManager packageManager = this.activity.getPackageManager();
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setIcon(packageManager.getApplicationIcon(this.activity.getApplicationInfo()));
        builder.setTitle(packageManager.getApplicationLabel(this.activity.getApplicationInfo()));
        builder.setMessage(tagAs.getText("custom_dialog_title", this.activity));
        // Not cancelable, so a back press or a touch outside cannot close it; the user has to pick
        // one of the two buttons.
        builder.setCancelable(false);
        builder.setNegativeButton(tagAs.getText("custom_dialog_button2", this.activity), new PrivacyCancelListener(this));
        builder.setPositiveButton(tagAs.getText("custom_dialog_button1", this.activity), new ConfirmExitListener(this));
        AlertDialog dialog = builder.create();
        // Showing a dialog on a finishing activity can fail with a BadTokenException, so in that
        // case it only logs.
        if (!this.activity.isFinishing()) {
            Logger.debug("PrivacySettingsActivity", "Activity is Finishing :" + this.activity.isFinishing());

            try {
                dialog.show();
                WindowManager windowManager = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(metrics);
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // Portrait: 90% of the screen width, landscape: 50%
                if (metrics.heightPixels > metrics.widthPixels) {
                    // For example, a screen 1080 wide and 2340 high gives (int)(1080 * 0.9) = 972
                    // px.
                    attributes.width = (int) (metrics.widthPixels * 0.9D);
                } else {
                    // Equal height and width also land here; for example, a screen 2340 wide gives
                    // 1170 px.
                    attributes.width = (int) (metrics.widthPixels * 0.5D);
                }

                Logger.debug("测试", "dm.widthPixels" + metrics.widthPixels + " layoutParams.width" + attributes.width);
                dialog.getWindow().setAttributes(attributes);
            } catch (Exception e) {
                Logger.debug("PrivacySettingsActivity", "exit dialog exception:" + e.toString());
                e.printStackTrace();
            }

            operatingClipboard.sendEvent("App_showDialog", "");
            coOveOpti.sendCustomEvent("App_showDialog");
        } else {
            Logger.debug("PrivacySettingsActivity", "Activity is Finishing :" + this.activity.isFinishing());
        }

    }
}
