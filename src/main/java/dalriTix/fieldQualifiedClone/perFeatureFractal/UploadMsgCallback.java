/*
 * Single-method callback that is handed one string message.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

public interface UploadMsgCallback {
     void uploadMsg(String errMsg);
}
