/*
 * Chooses the first screen at launch from the stored registration state and the Firebase sign-in
 * state. Unregistered users go, after a two-second delay, to sign-in or ProfileSignUp. A
 * registered user with no share id goes straight to ProfileSignUp. A registered user with a share
 * id triggers a POST to the main API, and the response decides the next step. If the server's app
 * version matches the installed one, the code saves the balance and opens MainActivity; if not, it
 * offers an update dialog. Error responses and codes other than "1" also lead to MainActivity.
 */
package com.velrolia.dailyfreeinternetdata.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velrolia.dailyfreeinternetdata.R;
import com.velrolia.dailyfreeinternetdata.constants.Constants;
import com.velrolia.dailyfreeinternetdata.constants.RequestParams;
import com.velrolia.dailyfreeinternetdata.utils.AppController;
import com.velrolia.dailyfreeinternetdata.utils.PreferencesClass;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {

    private static final String TAG = SplashScreen.class.getSimpleName();
    PreferencesClass p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad SDK is set up before the layout, and its own splash is turned off so it does not
        // cover this screen.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.disableSplash();
        setContentView(R.layout.splash_screen);

        p = new PreferencesClass(this);
        if (!p.isRegisteredUser()) {
            // Two seconds later sign-in or ProfileSignUp opens and this screen finishes.
            FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
            // With no Firebase user, or no stored user token, the delayed step opens sign-in;
            // otherwise it opens ProfileSignUp.
            if (currentUser == null) {
                // The Handler is created on the main thread in onCreate, so the runnable runs
                // there after 2000 ms. Calling finish() after startActivity keeps back on the next
                // screen from returning here.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        startActivity(StartSignIn.createIntent(SplashScreen.this));
                        SplashScreen.this.finish();
                    }
                }, 2000);
            } else {
                if (p.getUserToken() == null) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            startActivity(StartSignIn.createIntent(SplashScreen.this));
                            SplashScreen.this.finish();
                        }
                    }, 2000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            startActivity(new Intent(SplashScreen.this, ProfileSignUp.class));
                            SplashScreen.this.finish();
                        }
                    }, 2000);
                }
            }
        } else {
            // This screen finishes once the next screen opens.
            if (p.getShareid() != null) {
                // In this branch the next screen is chosen in the network callbacks, so this
                // screen stays up until the request completes.
                startDownloadingData();
            } else {
                // The share id is a required request parameter below, so a registered user without
                // one is sent back to complete the profile.
                Intent intent = new Intent(this, ProfileSignUp.class);
                startActivity(intent);
                finish();
            }
        }


    }

    private void startDownloadingData() {
        Map<String, String> params = new HashMap<String, String>();
        // All three values come from preferences, and new JSONObject(params) turns the map into
        // the JSON request body, one entry per key.
        params.put(RequestParams.USER_TOKEN, p.getUserToken());
        params.put(RequestParams.ANDROID_TOKEN, p.androidToken());
        params.put(RequestParams.SHARE_ID, p.getShareid());

        // Volley delivers both listeners on the main thread, so they can start activities and show
        // dialogs directly.
        final JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://api.example/apps/dailyfreeinternetdata/version1.0/php/main1.0.0/main_api.php",
                new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    // Code "1" checks the version; any other code is logged and opens the main
                    // screen with the stored data.
                    if (response.getString("code").equals("1")) {
                        /********************* check version **********************************/
                        String app_version = response.getString("app_version");
                        // This is an exact string match against the installed versionName. For
                        // example, a server value of "1.2" against an installed "1.2.0" counts as
                        // different and shows the update dialog.
                        if (app_version.equals(Returnapp_version())) {
                            /********************* user balance **********************************/
                            JSONArray users_balance = response.getJSONArray("user_balance");
                            // Each entry's amount is parsed as an int and stored, so with several
                            // entries the last one's amount is what stays stored. An empty array
                            // leaves the stored balance unchanged.
                            for (int i = 0; i < users_balance.length(); i++) {
                                JSONObject details = users_balance.getJSONObject(i);
                                int user_amount = Integer.parseInt(details.getString("amount"));
                                p.setBalance(user_amount);
                            }
                            startActivity(new Intent(SplashScreen.this, MainActivity.class));
                            finish();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
                            builder.setMessage(R.string.update_application_message)
                                    .setPositiveButton(R.string.app_intro_skip_button, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            dialog.dismiss();
                                            startActivity(new Intent(SplashScreen.this, MainActivity.class));
                                            finish();

                                        }
                                    }).setNegativeButton(R.string.update_app, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // Open the app's store page to update
                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.APP_URL));
                                    startActivity(intent);

                                }
                            });

                            builder.create();
                            builder.show();

                        }


                    } else {
                        Log.d(TAG, "Main Connection Failed");
                        startActivity(new Intent(SplashScreen.this, MainActivity.class));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure is logged and the main screen opens with the stored data.
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                finish();

            }
        });
        // The request is only queued here; nothing after this line waits for the response.
        AppController.getInstance().addToRequestQueue(jsonObjReq, TAG);

    }

    public String Returnapp_version() {
        // "1" is returned only if the package lookup fails. If the manifest sets no versionName,
        // null is returned, the comparison in onResponse fails and the update dialog appears.
        String versionname = "1";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionname = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionname;
    }
}
