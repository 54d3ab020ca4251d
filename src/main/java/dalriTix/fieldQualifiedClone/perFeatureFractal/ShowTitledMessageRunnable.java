package dalriTix.fieldQualifiedClone.perFeatureFractal;

import android.app.AlertDialog;

/**
 * Shows a dialog with a title, a message and an OK button on the current activity.
 */
final class ShowTitledMessageRunnable implements Runnable {
    final String title;
    final String message;

    ShowTitledMessageRunnable(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public void run() {
        new AlertDialog.Builder(coOveOpti.getActivity())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show();
    }
}
