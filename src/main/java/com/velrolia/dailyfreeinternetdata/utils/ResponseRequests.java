/*
 * Sends one JSON request through the AppController Volley queue and hands the outcome to the
 * context, which must implement ResponseInterface. The caller's tag travels three ways: as the
 * queue tag, back in onSuccess and back in onError. This lets one screen tell several requests
 * apart.
 */
package com.velrolia.dailyfreeinternetdata.utils;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velrolia.dailyfreeinternetdata.interfaces.ResponseInterface;

import org.json.JSONObject;

public class ResponseRequests {
    private String url;
    private Context context;
    private int method;
    private JSONObject jsonObject;
    private static final String TAG = ResponseRequests.class.getSimpleName();
    /**
     * Leaves method, url and body at their defaults; only the four-argument form sets them.
     */
    public ResponseRequests(Context context) {

        this.context= context;
    }

    /**
     * method is a Volley Request.Method value such as Request.Method.POST. A null jsonObject sends
     * no body.
     */
    public ResponseRequests(Context context, int method, String url, JSONObject jsonObject) {
        this.context = context;
        this.method = method;
        this.url = url;
        this.jsonObject = jsonObject;
    }

    public void sendRequest(final String tag){
        // The cast runs before the request is built. A context that does not implement
        // ResponseInterface throws ClassCastException here, and nothing is queued.
        final ResponseInterface responseInterface = (ResponseInterface) context;
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(method,url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG,"We are HEre");
                        Log.d(TAG,response.toString());
                        // The whole JSON reply is handed over unparsed, so the callback decides
                        // how to read it.
                        responseInterface.onSuccess(response,tag);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                // error.getMessage() may be null, so onError must handle a null message.
                responseInterface.onError(error.getMessage(),tag);
            }
        });


        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag);

    }
}
