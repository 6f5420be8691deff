package callbacks;

import org.json.JSONObject;

/** Receives the reply of a BasicAuthRequest request, tagged with the tag it was sent with. */
public interface MovieResponseListener {
    void onResponse(JSONObject response, String tag);

    void onError(int statusCode, String message, String tag);
}
