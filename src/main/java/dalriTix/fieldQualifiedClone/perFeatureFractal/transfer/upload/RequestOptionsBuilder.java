/*
 * Fluent builder for per-request options: it holds an optional path preprocessor and an optional
 * response parser, and each setter returns the builder so calls can chain.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload;

import dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload.processor.RequestPreProcessor;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.value.ValueFactory;

/**
 * 请求选项
 *
 */
public class RequestOptionsBuilder{

    ValueFactory responseParser;


    RequestPreProcessor preProcessor;

    public RequestOptionsBuilder(){}

    public RequestOptionsBuilder setPreProcessor(RequestPreProcessor preProcessor) {
        this.preProcessor = preProcessor;
        return this;
    }

    public RequestOptionsBuilder setResponseParser(ValueFactory responseParser) {
        this.responseParser = responseParser;
        return this;
    }

    /**
     * Leaving either setting unset keeps it null; UploadTask then skips preprocessing or falls
     * back to the configured parser.
     */
    public RequestOptions build(){
        return new RequestOptions(this);
    }

}
