package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.value.ValueFactory;
import dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload.processor.RequestPreProcessor;

/**
 * What one request may set for itself: a parser for the answer and a step that prepares the file.
 */
public class RequestOptions {

    private final ValueFactory responseParser;
    private final RequestPreProcessor preProcessor;

    public RequestOptions(RequestOptionsBuilder builder) {
        this.responseParser = builder.responseParser;
        this.preProcessor = builder.preProcessor;
    }

    public ValueFactory getResponseParser() {
        return responseParser;
    }

    public RequestPreProcessor getPreProcessor() {
        return preProcessor;
    }
}
