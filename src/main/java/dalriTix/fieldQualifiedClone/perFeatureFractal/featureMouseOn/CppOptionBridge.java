package dalriTix.fieldQualifiedClone.perFeatureFractal.featureMouseOn;

/** The game's options call: the game calls setAppCustomOptions, the listener set here hears it. */
public class CppOptionBridge {
    private static CppSetOptionListener listener;

    public static void setCppSetOptionListener(CppSetOptionListener optionListener) {
        listener = optionListener;
    }

    /** Called by the game once its custom options are set. */
    public static void setAppCustomOptions() {
        if (listener != null) {
            listener.setAppCustomOptions();
        }
    }
}
