/*
 * Wraps another request body so that its bytes pass through a CountingSink on the way out, which
 * lets the listener follow upload progress. Type and length come straight from the wrapped body.
 * The listener field is package-visible because CountingSink reads it.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.uploader;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener.ProgressListener;

import java.io.IOException;

public class ProgressRequestBody extends RequestBody {

    /**
     * Replaced on each writeTo call; only the most recent sink is kept.
     */
    private BufferedSink bufferedSink;

    private final RequestBody requestBody;

    final ProgressListener listener;

    public ProgressRequestBody(RequestBody body, ProgressListener listener) {
        this.requestBody = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each writeTo (a retry or a redirect) gets a counting sink over its own sink.
        bufferedSink = Okio.buffer(sink(sink));
        requestBody.writeTo(bufferedSink);
        // Flushing pushes the buffered tail through the counting sink, so the final progress
        // report reaches the listener before writeTo returns.
        bufferedSink.flush();
    }

    private Sink sink(Sink sink) {
        return new CountingSink(this, sink);
    }
}
