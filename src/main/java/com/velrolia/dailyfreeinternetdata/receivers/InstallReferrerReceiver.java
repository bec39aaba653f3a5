/*
 * Receives a broadcast, takes the package name from its data URI and looks it up among the rows
 * returned by DBControllerMetadata.getAllSubCategories. When a matching row still has status "0",
 * it posts the package name with the stored user token, android token and share id to
 * Urls.GET_APP_DOWNLOADS through the AppController Volley queue. A reply whose "code" is "1" marks
 * the package through updatePackageStatus. Other codes and network errors are only logged. The
 * packageName field carries the name from onReceive into sendToServer and into the asynchronous
 * response listener.
 */
package com.velrolia.dailyfreeinternetdata.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velrolia.dailyfreeinternetdata.constants.RequestParams;
import com.velrolia.dailyfreeinternetdata.constants.Urls;
import com.velrolia.dailyfreeinternetdata.dbcontrollers.DBControllerMetadata;
import com.velrolia.dailyfreeinternetdata.utils.AppController;
import com.velrolia.dailyfreeinternetdata.utils.PreferencesClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallReferrerReceiver extends BroadcastReceiver {
    private static final String TAG = InstallReferrerReceiver.class.getSimpleName();
    /**
     * Set in onReceive and read later by sendToServer and the response listener, rather than
     * passed to them as an argument.
     */
    private String packageName;
    @Override
    public void onReceive(Context context, Intent intent) {
        // For a data URI such as "package:com.example.app", the scheme-specific part is
        // "com.example.app".
        packageName = intent.getData().getEncodedSchemeSpecificPart();
        Log.d(TAG,"Intent Received:: " + packageName);
        checkIsOurpackage(packageName, context);

    }

    /**
     * Scans every row, not just the first match. Each row whose package_name equals the given name
     * and whose status is "0" triggers its own sendToServer call, so duplicate rows send duplicate
     * requests.
     */
    private void checkIsOurpackage(String packageName, Context context) {
        DBControllerMetadata dbController = new DBControllerMetadata(context);
        ArrayList<HashMap<String,String>> al =dbController.getAllSubCategories();
        HashMap<String,String> hm;
        for(int i =0; i < al.size(); i++){
            hm = al.get(i);
            if(hm.get("package_name").equals(packageName)){
                // Only status "0" leads to an upload. Any other status is taken as already handled
                // and is only logged.
                if(hm.get("status").equals("0")){
                    sendToServer(context);
                }
                else{
                    Log.d(TAG,"Already Installed this app before");
                }
            }
            else {
                Log.d(TAG,"No need to Worry");
            }

        }
    }

    /**
     * Builds the POST body from preference values and the packageName field, then queues the
     * request under this class's TAG. The database is changed only later, inside the response
     * listener.
     */
    private void sendToServer(final Context context) {
        final  PreferencesClass prefs = new PreferencesClass(context);
        Map<String,String> params = new HashMap<>();
        params.put(RequestParams.USER_TOKEN,prefs.getUserToken());
        params.put(RequestParams.ANDROID_TOKEN,prefs.androidToken());
        params.put("package_name",packageName);
        params.put(RequestParams.SHARE_ID,prefs.getShareid());
        // The status sent is always "0", whatever the stored row holds.
        params.put("status","0");
        Log.d(TAG,params.toString());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                Urls.GET_APP_DOWNLOADS,
                new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        try {
                            // "1" updates the database, "2" and any other code are only logged. A
                            // reply without "code" throws a JSONException, which is caught and
                            // printed, so nothing is updated.
                            if(response.getString("code").equals("1")){
                                Log.d(TAG,"Success");
                                // Uses the context captured by sendToServer, because the listener
                                // runs after onReceive has returned.
                                DBControllerMetadata dbController = new DBControllerMetadata(context);
                                dbController.updatePackageStatus(packageName);
                            }
                            else if(response.getString("code").equals("2")){
                                Log.d(TAG,"Insertion Failed");
                            }
                            else{
                                Log.d(TAG,"Main Connection Failed");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the row keeps status "0", so a later matching
                // broadcast sends the request again.
                VolleyLog.d(TAG, "Error: " + error.getMessage());
            }
        });


        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, TAG);
    }
}
