/*
 * Uploads one file as a multipart form POST through RequestManager, adds any request params as
 * text fields and returns the response body as a string. The body is wrapped in
 * ProgressRequestBody so that the listener sees bytes as they are written. A tag built from the
 * request id and the file path links upload and cancel, so cancel needs a request with the same id
 * and path.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.uploader;

import android.text.TextUtils;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;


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
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        Map<String, String> params = request.getParams();
        // Null or empty params add no text fields.
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        String mimeType = request.getMimeType();
        // A missing MIME type becomes an empty string, which is used both for the file part's
        // media type and for the Content-Type header.
        if (TextUtils.isEmpty(mimeType)) mimeType = "";
        // The file part is always named file and takes the file's own name as its filename.
        builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"file\"; filename=\"" + file.getName() + "\"")
                , RequestBody.create(MediaType.parse(mimeType), file));
        MultipartBody body = builder.build();
        ProgressRequestBody requestBody = new ProgressRequestBody(body, listener);

        // The request is tagged so the upload can be cancelled later
        Response response = RequestManager.execute(new Request.Builder()
                .tag(requestTag(request))
                .url(request.getUrl())
                .addHeader("Content-Type", mimeType)
                .post(requestBody)
                .build());

        // A null response from RequestManager is treated as a cancellation.
        if (response == null) {
            throw new IOException("Cancelled");
        }
        // When response.isSuccessful() is false, the response is closed and its text is thrown as
        // an IOException.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException(response.toString());
        }
        // The whole body is read into memory as the result.
        return response.body().string();
    }

    @Override
    public void cancel(UploadRequest request) {
        RequestManager.cancel(requestTag(request));
    }

    private String requestTag(UploadRequest request) {
        // Joins the id string and the path's hash, so id "7" with hash 12345 gives "712345".
        return request.getId() + request.getFilePath().hashCode();
    }
}
