/*
 * Four hooks for a dialog: shown, accepted, declined and dismissed.
 */
package dalriTix.controlCo.privacy;

public interface DialogCallback {
    void onShow();
    void onAccept();
    void onDecline();
    void onDismiss();
}
