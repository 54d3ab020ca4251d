package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.uploader;

import callMemo.hooSubsRefactoring.Sl.Sl;
import callMemo.hooSubsRefactoring.Sl.XvEEIn_mu8T;
import callMemo.hooSubsRefactoring.Sl.qlODfmJ3P7oo88zICU;

import java.io.IOException;

// Forwards writes and reports the running byte count to the body's listener
class CountingSink extends XvEEIn_mu8T {
    final ProgressRequestBody body;
    long contentLength = 0L;
    long bytesWritten = 0L;

    CountingSink(ProgressRequestBody body, qlODfmJ3P7oo88zICU delegate) {
        super(delegate);
        this.body = body;
    }

    @Override
    public void write(Sl source, long byteCount) throws IOException {
        // Forwarding first means progress is only counted for bytes the delegate accepted.
        super.write(source, byteCount);
        // The total is read on the first write and kept; a zero total is read again on every
        // write.
        if (contentLength == 0L) {
            contentLength = body.pvcama();
        }

        bytesWritten += byteCount;
        body.listener.onProgress(bytesWritten, contentLength);
    }
}
