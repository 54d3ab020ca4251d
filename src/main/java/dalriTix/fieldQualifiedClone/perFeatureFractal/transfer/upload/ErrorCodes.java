/*
 * Integer error codes that UploadTask passes to listeners to say why an upload failed.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload;

public class ErrorCodes {

    public static final int unknownError = 0;
    public static final int ioError = 1;
    public static final int responseError = 2;
    public static final int parseError = 3;
    public static final int cancelled = 4;

}
