/*
 * Plain holder for one upload, filled by its constructor; the file path is the only field that can
 * change afterwards, through setFilePath.
 */
package dalriTix.fieldQualifiedClone.perFeatureFractal.transfer.upload;

import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener.SpeedListener;
import dalriTix.fieldQualifiedClone.perFeatureFractal.http.upload.listener.UploadListener;

import java.util.Map;

/**
 * One upload: the form fields, the action that names it, the file, its MIME type, the address
 * it goes to, and who hears about it.
 */
public class UploadRequest {

    /**
     * Kept as the caller's map, not a copy, so changes the caller makes later show up in the
     * request.
     */
    private final Map<String, String> params;
    private final String action;
    private String filePath;
    private final String mimeType;
    private final String url;
    private final UploadListener uploadListener;
    private final SpeedListener speedListener;
    private final RequestOptions options;

    public UploadRequest(Map<String, String> params, String action, String filePath, String mimeType,
                         String url, UploadListener uploadListener, SpeedListener speedListener,
                         RequestOptions options) {
        this.params = params;
        this.action = action;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.url = url;
        this.uploadListener = uploadListener;
        this.speedListener = speedListener;
        this.options = options;
    }

    public Map<String, String> getParams() {
        return params;
    }

    /**
     * Id, action and tag are all the same action string, so two requests built with one action
     * report the same id and tag.
     */
    public String getId() {
        return action;
    }

    public String getAction() {
        return action;
    }

    public String getTag() {
        return action;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * No check is made: a null or different path replaces the one given to the constructor, and
     * later getFilePath calls return the new value.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getUrl() {
        return url;
    }

    public UploadListener getUploadListener() {
        return uploadListener;
    }

    public SpeedListener getSpeedListener() {
        return speedListener;
    }

    public RequestOptions getOptions() {
        return options;
    }
}
