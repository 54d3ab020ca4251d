/*
 * Holds the integer codes passed as eventCode to EventBus.sendEvent for ad lifecycle events and
 * auto-test state changes; no codes 8 or 9 are defined.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe;

public class EventCode {
    public static final int AD_LOADED = 1;

    public static final int AD_IMPRESSION = 2;

    public static final int AD_FAILED_TO_LOAD = 3;

    public static final int VIDEO_STARTED = 4;

    public static final int VIDEO_COMPLETED = 5;

    public static final int AD_DISMISSED = 6;

    public static final int AD_CLICKED = 7;

    public static final int AD_AUTO_TEST_ENABLED = 10;

    public static final int AD_AUTO_TEST_DISABLED = 11;
}
