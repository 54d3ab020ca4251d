/*
 * Enables the activity's start button only while checkBox2, checkBox3 and checkBox4 are all
 * checked. It ignores which box changed and rereads all three, so one instance can serve every
 * box.
 */
package dalriTix.controlCo.privacy;

import android.widget.CompoundButton;

class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PrivacySettingsActivity activity;

    AgreementCheckListener(PrivacySettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.activity.checkBox2.isChecked() && this.activity.checkBox3.isChecked() && this.activity.checkBox4.isChecked()) {
            this.activity.startButton.setEnabled(true);
        } else {
            this.activity.startButton.setEnabled(false);
        }

    }
}
