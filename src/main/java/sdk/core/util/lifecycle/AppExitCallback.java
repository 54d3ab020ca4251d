package sdk.core.util.lifecycle;

/**
 * Told when the app is about to end.
 */
public interface AppExitCallback {
    void onAppExit();
}
