/*
 * Declares an empty package-private class with no members.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.o1r2ky.dm3wts;

class DownloadPlaceholder {
}
