/*
 * Abstract factory that turns a raw string into a value holder and may throw.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.value;

public abstract class ValueFactory {
    public abstract ValueHolder create(String value) throws Exception;
}
