package dalriTix.fieldQualifiedClone.perFeatureFractal.featureMouseOn;

/** Told when the online config has new data. */
public interface DataUpdateCallback {
    void onDataUpdated(String domainHash);
}
