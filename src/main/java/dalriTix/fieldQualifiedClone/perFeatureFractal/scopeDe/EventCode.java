package dalriTix.fieldQualifiedClone.perFeatureFractal.scopeDe;

/**
 * Values travel as Message.what. Codes 8 and 9 are not defined here.
 */
public class EventCode {
    public static final int EVENT_CODE_1 = 1;

    public static final int EVENT_CODE_2 = 2;

    public static final int EVENT_CODE_3 = 3;

    public static final int EVENT_CODE_4 = 4;

    public static final int EVENT_CODE_5 = 5;

    public static final int EVENT_CODE_6 = 6;

    public static final int EVENT_CODE_7 = 7;

    public static final int EVENT_CODE_10 = 10;

    public static final int EVENT_CODE_11 = 11;
}
