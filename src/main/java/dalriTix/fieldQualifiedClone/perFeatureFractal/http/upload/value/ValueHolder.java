/*
 * Holds a public, mutable value; subclasses define its validity check and its label.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.value;

public abstract class ValueHolder<T> {

    public T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    public abstract boolean isValid();

    public abstract String getLabel();
}
