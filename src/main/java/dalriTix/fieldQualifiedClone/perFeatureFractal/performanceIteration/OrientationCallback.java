/*
 * Callback interface with one no-argument onChanged notification.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.performanceIteration;

public interface OrientationCallback {
	void onChanged();
}
