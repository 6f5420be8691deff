/*
 * Sends a GET for a JSON array when constructed, through the shared Volley queue, with no request
 * body. UpdateContentsCallback is given this object, receives both the reply and the error, and
 * reads target and key from it.
 */
package requests;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import com.galdano.seven.util.UpdateContentsCallback;
import com.galdano.seven.util.UpdateTarget;

import request.FileFilterConfig;

/** A GET for a JSON array, answered to UpdateContentsCallback with its target and key. */
public class TaskArgs {
    public final Object target;
    public final Object key;

    public TaskArgs(UpdateTarget target, Context context, String key, String url) {
        this.target = target;
        this.key = key;
        UpdateContentsCallback callback = new UpdateContentsCallback(this);
        FileFilterConfig.queue(context).add(new JsonArrayRequest(Request.Method.GET, url, null, callback, callback));
    }
}
