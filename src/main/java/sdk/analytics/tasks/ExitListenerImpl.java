/*
 * Turns the three exit-dialog outcomes into analytics events. Each callback sends an App_-prefixed
 * event name with an empty label through operatingClipboard.sendEvent, and sends the same name
 * through coOveOpti.sendCustomEvent.
 */
package sdk.analytics.tasks;

import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;
import dalriTix.fieldQualifiedClone.perFeatureFractal.ExitCallback;

final class ExitListenerImpl implements ExitCallback {
    @Override
    public void showDialog() {
        operatingClipboard.sendEvent("App_showDialog", "");
        coOveOpti.sendCustomEvent("App_showDialog");
    }

    @Override
    public void confirmExit() {
        operatingClipboard.sendEvent("App_confirmExit", "");
        coOveOpti.sendCustomEvent("App_confirmExit");
    }

    @Override
    public void cancelExit() {
        operatingClipboard.sendEvent("App_cancelExit", "");
        coOveOpti.sendCustomEvent("App_cancelExit");
    }
}
