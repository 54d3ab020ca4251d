/*
 * Answers every request with a new Bundle holding the id of the process running this code under
 * "key_result", whatever name and data are passed.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.bundleipc;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Replies with the id of the current process under "key_result".
 */
class PidResultProvider implements BundleProcessor {
    final IpcBridge ipcBridge;

    PidResultProvider(IpcBridge ipcBridge) {
        this.ipcBridge = ipcBridge;
    }
    @Override
    public Bundle process(@Nullable String key, @Nullable Bundle data) {
        final Bundle bundle = new Bundle();
        bundle.putInt("key_result", android.os.Process.myPid());
        return bundle;
    }
}
