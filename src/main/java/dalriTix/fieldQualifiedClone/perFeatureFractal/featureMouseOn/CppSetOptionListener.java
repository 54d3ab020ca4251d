package dalriTix.fieldQualifiedClone.perFeatureFractal.featureMouseOn;

/** Told when the game has set its custom options. */
public interface CppSetOptionListener {
    void setAppCustomOptions();
}
