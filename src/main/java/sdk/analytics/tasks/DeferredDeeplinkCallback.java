/*
 * Implements the Tenjin callback for deferred deeplink results and keeps the SdkInitTask that
 * created it. onSuccess tests for a first-run deferred deeplink whose parameters carry
 * deferred_deeplink_url.
 */
package sdk.analytics.tasks;

import com.tenjin.android.Callback;

import java.util.Map;

class DeferredDeeplinkCallback implements Callback {
    final SdkInitTask sdkInitTask;

    DeferredDeeplinkCallback(SdkInitTask sdkInitTask) {
        this.sdkInitTask = sdkInitTask;
    }

    @Override
    public void onSuccess(boolean isFirstRun, boolean isDeferredDeeplink, Map<String, String> params) {
        if (!isFirstRun || !isDeferredDeeplink || !params.containsKey("deferred_deeplink_url")) {
        }
    }
}
