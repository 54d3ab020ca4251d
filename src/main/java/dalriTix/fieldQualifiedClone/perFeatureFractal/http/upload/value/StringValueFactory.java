/*
 * Factory that wraps a raw string unchanged in a holder linked back to this factory.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.value;

public class StringValueFactory extends ValueFactory {

    @Override
    public ValueHolder<String> create(String value) throws Exception {
        return new StringValueHolder(this, value);
    }
}
