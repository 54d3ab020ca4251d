/*
 * String holder that always reports itself valid and gives no label.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.value;

class StringValueHolder extends ValueHolder<String> {
    /**
     * Keeps the factory that created this holder.
     */
    final StringValueFactory factory;

    StringValueHolder(StringValueFactory factory, String value) {
        super(value);
        this.factory = factory;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String getLabel() {
        // Null stands for no label.
        return null;
    }
}
