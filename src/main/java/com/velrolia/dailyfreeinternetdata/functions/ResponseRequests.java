/*
 * Sends one JSON request through Volley and hands the outcome back to the calling screen, which
 * must implement ResponseInterface. The four-argument constructor supplies the method, url and
 * body. sendRequest builds the request and adds it to the queue obtained from
 * AppController.getInstance(). When the request finishes, it calls onSuccess or onError with the
 * same tag, so the caller can tell which request answered.
 */
package com.velrolia.dailyfreeinternetdata.functions;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velrolia.dailyfreeinternetdata.interfaces.ResponseInterface;
import com.velrolia.dailyfreeinternetdata.utils.AppController;

import org.json.JSONObject;

public class ResponseRequests {


    private static final String TAG = ResponseRequests.class.getSimpleName();

    int method;
    String url;
    JSONObject jsonObject;
    Context context;

    public ResponseRequests(Context context) {
        this.context = context;
    }

    public ResponseRequests(Context mcontext, int method, String url, JSONObject jsonObject) {
        this.context = mcontext;
        this.method = method;
        this.url = url;
        this.jsonObject = jsonObject;
    }

    public void sendRequest(final String tag) {

        // The cast happens before any request is built, so a context that does not implement
        // ResponseInterface fails here with ClassCastException.
        final ResponseInterface responseInterface = (ResponseInterface) context;
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(method,
                url, jsonObject,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());

                        responseInterface.onSuccess(response, tag);

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                // Only the error's message text reaches the caller, not the VolleyError itself, so
                // details such as the status code are not passed on.
                responseInterface.onError(error.getMessage(), tag);
            }
        });


        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, tag);
    }


}
