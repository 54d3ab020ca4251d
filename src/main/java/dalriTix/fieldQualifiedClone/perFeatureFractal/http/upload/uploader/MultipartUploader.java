package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.uploader;

import android.text.TextUtils;

import callMemo.hooSubsRefactoring.sCo1CM834sxBFgL2Dm.Im_15Lgi8CdVD;
import callMemo.hooSubsRefactoring.sCo1CM834sxBFgL2Dm.VLytg8WyxaIjmxnF;
import callMemo.hooSubsRefactoring.sCo1CM834sxBFgL2Dm.Z5erldCaHxOr1OND8a;
import callMemo.hooSubsRefactoring.sCo1CM834sxBFgL2Dm.qlODfmJ3P7oo88zICU;
import callMemo.hooSubsRefactoring.sCo1CM834sxBFgL2Dm.sY8iOzyDW;
import callMemo.hooSubsRefactoring.sCo1CM834sxBFgL2Dm.zLJf;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener.ProgressListener;
import dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload.UploadRequest;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.RequestManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class MultipartUploader extends Uploader {

    @Override
    public String upload(UploadRequest request, ProgressListener listener) throws IOException {
        File file = new File(request.getFilePath());
        VLytg8WyxaIjmxnF.E3pwpGHbKkvp9BnJd5e_2 builder = new VLytg8WyxaIjmxnF.E3pwpGHbKkvp9BnJd5e_2();
        builder.E3pwpGHbKkvp9BnJd5e(VLytg8WyxaIjmxnF.UOGybAIcNdctz);
        Map<String, String> params = request.getParams();
        // Null or empty params add no fields; each entry becomes one form field ahead of the file
        // part.
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.E3pwpGHbKkvp9BnJd5e(entry.getKey(), entry.getValue());
            }
        }
        String mimeType = request.getMimeType();
        // A missing MIME type is passed on as an empty string.
        if (TextUtils.isEmpty(mimeType)) mimeType = "";
        // The file part is named "file" and carries the file's own name, for example "a.jpg" for
        // /sdcard/a.jpg.
        builder.E3pwpGHbKkvp9BnJd5e(Im_15Lgi8CdVD.E3pwpGHbKkvp9BnJd5e("Content-Disposition", "form-data; name=\"file\"; filename=\"" + file.getName() + "\"")
                , sY8iOzyDW.create(qlODfmJ3P7oo88zICU.sCo1CM834sxBFgL2Dm(mimeType), file));
        VLytg8WyxaIjmxnF body = builder.E3pwpGHbKkvp9BnJd5e();
        ProgressRequestBody requestBody = new ProgressRequestBody(body, listener);

        // The cache key is set as the request tag so the upload can be cancelled later
        Z5erldCaHxOr1OND8a response = RequestManager.execute(new zLJf.E3pwpGHbKkvp9BnJd5e_2()
                .E3pwpGHbKkvp9BnJd5e((Object) cacheKey(request))
                .E3pwpGHbKkvp9BnJd5e(request.getUrl())
                .E3pwpGHbKkvp9BnJd5e("Content-Type", request.getMimeType())
                .E3pwpGHbKkvp9BnJd5e(requestBody)
                .p7gwTY());

        // A null response is treated as a cancelled upload.
        if (response == null) {
            throw new IOException("Cancelled");
        }
        // When response.p7gwTY() is false, the response text is thrown as an IOException.
        if (!response.p7gwTY()) {
            throw new IOException(response.toString());
        }
        return response.XvEEIn_mu8T().fbgGLX9U();
    }

    @Override
    public void cancel(UploadRequest request) {
        RequestManager.cancel(cacheKey(request));
    }

    /**
     * This is the id text followed by the path hash, so id "7" with hash 42 gives "742"; upload
     * and cancel must build it the same way.
     */
    private String cacheKey(UploadRequest request) {
        return request.getId() + request.getFilePath().hashCode();
    }
}
