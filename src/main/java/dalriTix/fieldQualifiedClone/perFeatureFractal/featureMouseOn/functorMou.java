package dalriTix.fieldQualifiedClone.perFeatureFractal.featureMouseOn;

import dalriTix.fieldQualifiedClone.perFeatureFractal.adEvents.PrefsHolder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The online config: the server's JSON, kept in the preferences as "dataFromServer", and the
 * callback told of new data.
 */
public class functorMou {
    private static final functorMou INSTANCE = new functorMou();
    private DataUpdateCallback dataUpdateCallback;

    public static functorMou getInstance() {
        return INSTANCE;
    }

    public void setDataUpdateCallback(DataUpdateCallback callback) {
        dataUpdateCallback = callback;
    }

    /** The array under key in the cached server JSON, or null. */
    public static JSONArray getJsonArray(String key) {
        try {
            String json = PrefsHolder.getPrefs().getString("dataFromServer", "");
            if (json.isEmpty()) {
                return null;
            }
            return new JSONObject(json).optJSONArray(key);
        } catch (Exception e) {
            return null;
        }
    }
}
