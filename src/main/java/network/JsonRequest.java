package network;

/**
 * A GET of a JSON object from url, answered to listener (applicationId tags the request of the
 * content-update check; appKey, when set, goes out as the App-Key header).
 */
public class JsonRequest {
    public final String url;
    public final JsonResponseListener listener;
    public int applicationId;
    public String appKey;

    public JsonRequest(String url, JsonResponseListener listener) {
        this.url = url;
        this.listener = listener;
    }
}
