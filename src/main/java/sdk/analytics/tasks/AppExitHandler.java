/*
 * On app exit, calls MobclickAgent.onKillProcess with the activity from coOveOpti.getActivity(). A
 * null activity skips the call, and any exception is only printed.
 */
package sdk.analytics.tasks;

import android.app.Activity;

import dalriTix.fieldQualifiedClone.perFeatureFractal.coOveOpti;

import com.umeng.analytics.MobclickAgent;

import sdk.core.util.lifecycle.AppExitCallback;

final class AppExitHandler implements AppExitCallback {

    @Override
    public void onAppExit() {
        final Activity activity = coOveOpti.getActivity();
        if (activity == null) return;
        try {
            MobclickAgent.onKillProcess(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
