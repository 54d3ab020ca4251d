/*
 * Wraps a sink so that each write is passed on first and then counted. The running total and the
 * body's length go to the listener held by ProgressRequestBody.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.uploader;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import java.io.IOException;

// Forwards writes and reports the running byte count to the body's listener
class CountingSink extends ForwardingSink {
    final ProgressRequestBody body;
    long contentLength = 0L;
    long bytesWritten = 0L;

    CountingSink(ProgressRequestBody body, Sink delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // The length is fetched on the first write; if the body reports zero, it is asked again on
        // each later write.
        if (contentLength == 0L) {
            contentLength = body.contentLength();
        }

        // Counting comes after the delegate write, so a write that throws is never reported.
        bytesWritten += byteCount;
        body.listener.onProgress(bytesWritten, contentLength);
    }
}
