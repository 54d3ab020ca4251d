/*
 * Download type codes; the manager files AUDIO, VIDEO and IMAGE into subfolders.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts;

public class MediaType {
    public static final int AUDIO = 0;
    public static final int VIDEO = 1;
    public static final int IMAGE = 2;
    public static final int FILE = 3;
}
