/*
 * Acts as both the success and the error listener of a Volley string request, and forwards each
 * outcome to the UpdateResultListener held in the FileFilterConfig along with the config's name. A
 * success passes the body on unchanged. An error that has an HTTP response stores the body on the
 * config and reports its status code. An error without a response reports code 0 and the error's
 * message.
 */
package com.galdano.seven.util;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import android.util.Log;

import request.FileFilterConfig;

import strings.StringDecoder;

public final class ResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    public final FileFilterConfig holder;

    @Override
    public final void onResponse(String response) {
        FileFilterConfig requestHolder = holder;
        UpdateResultListener resultListener = (UpdateResultListener) requestHolder.listener;
        resultListener.reportSuccess(response, (String) requestHolder.name);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        FileFilterConfig requestHolder = holder;
        String tag = StringDecoder.decode("ScKit-dfd911f284a4bb804b7825ead71183dd", "ScKit-cd5d1a4aaffa6dc3");
        String message = StringDecoder.decode("ScKit-666437bac697e35e75735ad743274b5d7ff98c10e36fb3134a74ebf5351554fd3910a12fd73c8781121d35a8d5b0494f", "ScKit-cd5d1a4aaffa6dc3");
        try {
            NetworkResponse networkResponse = volleyError.networkResponse;
            if (networkResponse != null) {
                int statusCode = networkResponse.statusCode;
                // Decodes the raw bytes with the platform default charset; errorBody is set on the
                // config before reportResult runs, so the listener can already read it.
                String body = new String(networkResponse.data);
                Log.e(tag, message.concat(body));
                requestHolder.errorBody = body;
                UpdateResultListener resultListener = (UpdateResultListener) requestHolder.listener;
                resultListener.reportResult(statusCode, StringDecoder.decode("ScKit-f7ceddef233aade7c6d2011ead6f7090", "ScKit-cd5d1a4aaffa6dc3"), (String) requestHolder.name);
            } else {
                Log.d(tag, StringDecoder.decode("ScKit-666437bac697e35e75735ad743274b5dcf3e47f4675800c90543b791943861027a68d1ac366060f1e3ce90a3ad25703b", "ScKit-cd5d1a4aaffa6dc3"));
                UpdateResultListener resultListener = (UpdateResultListener) requestHolder.listener;
                // Code 0 marks an error that came with no HTTP response at all.
                resultListener.reportResult(0, volleyError.getMessage(), (String) requestHolder.name);
            }
        } catch(Exception e) {
            Log.d(tag, StringDecoder.decode("ScKit-666437bac697e35e75735ad743274b5d053e56c4b9d8590307847d739f66b9f2", "ScKit-cd5d1a4aaffa6dc3"));
        }
    }

    public ResponseHandler(FileFilterConfig requestHolder) {
        holder = requestHolder;
    }
}
