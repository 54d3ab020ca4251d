/*
 * Single-method contract for handing a Runnable to an implementation that posts it.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal;

public interface RunnablePoster {
    void post(Runnable runnable);
}
