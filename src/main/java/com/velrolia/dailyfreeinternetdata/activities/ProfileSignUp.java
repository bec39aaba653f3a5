/*
 * Runs sign-up as two chained requests that share one callback. A click checks the required fields
 * and posts the form, and onSuccess then tells the replies apart by tag. The sign-up reply stores
 * the profile and tokens and posts a metadata request with the new user token. The metadata reply
 * replaces the local catalogue of apps and opens MainActivity. A reply whose code is not "1", or
 * any JSON error, goes to onError as a toast and leaves the user on the form.
 */
package com.velrolia.dailyfreeinternetdata.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.velrolia.dailyfreeinternetdata.R;
import com.velrolia.dailyfreeinternetdata.constants.Dbconstants;
import com.velrolia.dailyfreeinternetdata.constants.RequestParams;
import com.velrolia.dailyfreeinternetdata.constants.Tags;
import com.velrolia.dailyfreeinternetdata.constants.Urls;
import com.velrolia.dailyfreeinternetdata.dbcontrollers.DBControllerMetadata;
import com.velrolia.dailyfreeinternetdata.interfaces.ResponseInterface;
import com.velrolia.dailyfreeinternetdata.utils.AppController;
import com.velrolia.dailyfreeinternetdata.utils.PreferencesClass;
import com.velrolia.dailyfreeinternetdata.utils.ResponseRequests;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-up form. On success it keeps the profile and tokens, fills the local catalogue of partner
 * apps and opens MainActivity.
 */
public class ProfileSignUp extends AppCompatActivity implements View.OnClickListener, ResponseInterface {

    /**
     * referrer is optional; the other five must be filled before a request is sent.
     */
    private EditText first_name, last_name, mobile, email, password, referrer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_sign_up);
        first_name = (EditText) findViewById(R.id.sign_up_first_name);
        last_name = (EditText) findViewById(R.id.sign_up_last_name);
        mobile = (EditText) findViewById(R.id.sign_up_mobile);
        email = (EditText) findViewById(R.id.sign_up_email);
        password = (EditText) findViewById(R.id.sign_up_password);
        referrer = (EditText) findViewById(R.id.sign_up_referrer);
        findViewById(R.id.sign_up_button).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StartSignIn, opened on top of this screen, signs the number in
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // Only fills an empty field, so a number the user typed is not overwritten each time the
        // screen comes back.
        if (user != null && mobile.getText().toString().isEmpty()) {
            mobile.setText(user.getPhoneNumber());
        }
    }

    @Override
    public void onClick(View v) {
        // Stops at the first blank field in this order, marking it and moving focus there;
        // whitespace-only text counts as blank because of trim.
        for (EditText field : new EditText[]{first_name, last_name, mobile, email, password}) {
            if (field.getText().toString().trim().isEmpty()) {
                field.setError(getString(R.string.required));
                field.requestFocus();
                return;
            }
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put(RequestParams.FIRSTNAME, text(first_name));
        params.put(RequestParams.LASTNAME, text(last_name));
        // For example, first name "A" and last name "B" give the nickname "A B".
        params.put(RequestParams.NICKNAME, text(first_name) + " " + text(last_name));
        params.put(RequestParams.MOBILE, text(mobile));
        params.put(RequestParams.EMAIL, text(email));
        params.put(RequestParams.PASSWORD, text(password));
        params.put(RequestParams.REFFERER, text(referrer));
        // The install id that AppController.id makes on first use, so repeated sign-ups from one
        // install send the same token.
        params.put(RequestParams.ANDROID_TOKEN, AppController.id(this));
        new ResponseRequests(this, Request.Method.POST, Urls.SIGN_UP, new JSONObject(params)).sendRequest(Tags.PROFILE_SCREEN_TAG);
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    @Override
    public void onSuccess(JSONObject response, String tag) {
        try {
            // getString throws JSONException when code is absent, which the catch turns into a
            // toast; optString gives an empty string, not null, when message is missing.
            if (!response.getString("code").equals("1")) {
                onError(response.optString("message"), tag);
            } else if (tag.equals(Tags.PROFILE_SCREEN_TAG)) {
                PreferencesClass p = new PreferencesClass(this);
                // The names, password, mobile, email and referrer are read again from the form as
                // it stands when the reply arrives, not as they were sent.
                p.setpreferences(response.getString(RequestParams.USER_TOKEN), text(first_name), text(last_name),
                        text(password), text(mobile), text(email), text(referrer), response.getString(RequestParams.SHARE_ID));
                p.setUserId(response.getString(RequestParams.USERID));
                Map<String, String> params = new HashMap<String, String>();
                // Reads back the token just stored, so this request depends on setpreferences
                // having run first.
                params.put(RequestParams.USER_TOKEN, p.getUserToken());
                params.put(RequestParams.ANDROID_TOKEN, AppController.id(this));
                new ResponseRequests(this, Request.Method.POST, Urls.GETS_METADATA, new JSONObject(params)).sendRequest(Tags.GET_METADATA_TAG);
            } else if (tag.equals(Tags.GET_METADATA_TAG)) {
                DBControllerMetadata dbController = new DBControllerMetadata(this);
                // Clearing first leaves the table holding only this reply's apps; an empty array
                // leaves it empty and still opens MainActivity.
                dbController.deleteTable();
                JSONArray apps = response.getJSONArray("response");
                String[] keys = {Dbconstants.APPLICATION_ID, Dbconstants.CATEGORY_ID, Dbconstants.APPLICATION_NAME,
                        Dbconstants.CATEGORY_NAME, Dbconstants.APPLICATION_ICON, Dbconstants.PACKAGE, Dbconstants.APP_URL,
                        Dbconstants.APP_VALUE, Dbconstants.DESCRIPTION, Dbconstants.STATUS};
                for (int i = 0; i < apps.length(); i++) {
                    HashMap<String, String> app = new HashMap<String, String>();
                    for (String key : keys) {
                        // optString stores an empty string for any of the ten keys an entry lacks.
                        app.put(key, apps.getJSONObject(i).optString(key));
                    }
                    dbController.insertMetadata(app);
                }
                startActivity(new Intent(this, MainActivity.class));
                // Finishing takes the form off the back stack, so Back from MainActivity does not
                // return here.
                finish();
            }
        } catch (JSONException e) {
            onError(e.getMessage(), tag);
        }
    }

    @Override
    public void onError(String errorMessage, String tag) {
        Toast.makeText(this, errorMessage == null ? "Network error, try again" : errorMessage, Toast.LENGTH_LONG).show();
    }
}
