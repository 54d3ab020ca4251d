/*
 * Package-private class with no members, state or behaviour.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload;

class UploadUtils {

}
