package dalriTix.fieldQualifiedClone.perFeatureFractal.bundleipc;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Handles a request given as a name and a Bundle and answers with a Bundle.
 */
public interface BundleProcessor {

    /**
     * Either argument may be null, so implementations must handle both being absent.
     */
    Bundle process(@Nullable String name, @Nullable Bundle data);
}
