package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.uploader;

import callMemo.hooSubsRefactoring.Sl.VnmgCn7;
import callMemo.hooSubsRefactoring.Sl.p7gwTY;
import callMemo.hooSubsRefactoring.sCo1CM834sxBFgL2Dm.qlODfmJ3P7oo88zICU;
import callMemo.hooSubsRefactoring.sCo1CM834sxBFgL2Dm.sY8iOzyDW;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener.ProgressListener;

import java.io.IOException;

/**
 * Wraps a request body so every byte written passes through a CountingSink that reports to the
 * listener.
 */
public class ProgressRequestBody extends sY8iOzyDW {

    private p7gwTY bufferedSink;

    private final sY8iOzyDW requestBody;

    final ProgressListener listener;

    public ProgressRequestBody(sY8iOzyDW body, ProgressListener listener) {
        this.requestBody = body;
        this.listener = listener;
    }

    @Override
    public qlODfmJ3P7oo88zICU contentType() {
        return requestBody.contentType();
    }

    @Override
    public long pvcama() throws IOException {
        return requestBody.pvcama();
    }

    @Override
    public void writeTo(p7gwTY sink) throws IOException {
        // The counting sink is built once and reused on later writeTo calls.
        if (bufferedSink == null) {
            bufferedSink = VnmgCn7.E3pwpGHbKkvp9BnJd5e(sink(sink));
        }
        requestBody.writeTo(bufferedSink);
        // Buffered bytes only reach the CountingSink on flush, so without this the last bytes
        // would go uncounted and unsent.
        bufferedSink.flush();
    }

    private callMemo.hooSubsRefactoring.Sl.qlODfmJ3P7oo88zICU sink(callMemo.hooSubsRefactoring.Sl.qlODfmJ3P7oo88zICU sink) {
        return new CountingSink(this, sink);
    }
}
