/*
 * Builds a Volley JSON request and adds it to the queue from FileFilterConfig.queue inside the
 * constructor, so creating the object sends the request. The reply and the failure both come back
 * with the caller's tag, so one listener can tell requests apart.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Base64;

import callbacks.MovieResponseListener;

import com.android.volley.toolbox.JsonObjectRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import request.FileFilterConfig;

/**
 * The app's JSON request with Basic authentication (not Google code): the reply goes to
 * listener.onResponse, a failure to onError with its HTTP status (0 when none came).
 */
public class BasicAuthRequest {

    public BasicAuthRequest(int method, Context context, MovieResponseListener listener, String tag, String url, JSONObject body, String user, String password) {
        // The credentials are encoded once, as Base64 of user:password with no line breaks; for
        // user a and password b the header value is Basic YTpi.
        final String credentials = Base64.encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        // On failure the message is the response body decoded as UTF-8 when a response arrived,
        // otherwise the error's own message.
        FileFilterConfig.queue(context).add(new JsonObjectRequest(method, url, body,
                response -> listener.onResponse(response, tag),
                error -> listener.onError(error.networkResponse != null ? error.networkResponse.statusCode : 0,
                        error.networkResponse != null ? new String(error.networkResponse.data, StandardCharsets.UTF_8) : error.getMessage(), tag)) {
            @Override
            public Map<String, String> getHeaders() {
                // A new map holding only the Authorization header is built on every call.
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Basic " + credentials);
                return headers;
            }
        });
    }
}
