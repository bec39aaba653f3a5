/*
 * Shows the stored profile and lets the user edit first name, last name and password, then posts
 * the change to the backend. Views are filled from PreferencesClass, and each editable field gets
 * a watcher that revalidates it on every change. The submit button sends the request only when all
 * three checks pass. While the request runs the button is disabled and greyed; the
 * ResponseInterface callbacks restore it and, only on a success code, write the new values back to
 * preferences. Email, phone and refer id are shown but not sent.
 */
package com.velrolia.dailyfreeinternetdata.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.velrolia.dailyfreeinternetdata.R;
import com.velrolia.dailyfreeinternetdata.constants.RequestParams;
import com.velrolia.dailyfreeinternetdata.constants.Tags;
import com.velrolia.dailyfreeinternetdata.constants.Urls;
import com.velrolia.dailyfreeinternetdata.interfaces.ResponseInterface;
import com.velrolia.dailyfreeinternetdata.utils.AppController;
import com.velrolia.dailyfreeinternetdata.utils.PreferencesClass;
import com.velrolia.dailyfreeinternetdata.utils.ResponseRequests;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MyProfile extends AppCompatActivity implements View.OnClickListener, ResponseInterface {

    /**
     * Submit button; its state serves as the in-progress indicator between onClick and the
     * callbacks.
     */
    public Button update;
    private EditText first_name;
    private EditText last_name;
    private EditText password;
    private TextInputLayout textInputLayout_first_name;
    private TextInputLayout textInputLayout_last_name;
    private TextInputLayout textInputLayout_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_info);
        setupToolbar();
        setwidgets();
    }

    private void setwidgets() {
        PreferencesClass preferencesClass = new PreferencesClass(this);
        TextView tv_name = (TextView) findViewById(R.id.profile_tv_name);
        tv_name.setText(String.format("%s %s", preferencesClass.getFirst_name(), preferencesClass.getLast_name()));
        TextView profile_tv_call = (TextView) findViewById(R.id.profile_tv_call);
        profile_tv_call.setText(preferencesClass.getPhoneNumber());
        TextView profile_tv_referid = (TextView) findViewById(R.id.profile_tv_referid);
        profile_tv_referid.setText(String.format("Refer Id :: %s", preferencesClass.getShareid()));
        first_name = (EditText) findViewById(R.id.profile_et_firstname);
        textInputLayout_first_name = (TextInputLayout) findViewById(R.id.profile_tl_firstname);
        // The watcher is added before setText, so filling the field from preferences already runs
        // its validation.
        first_name.addTextChangedListener(new MyTextWatcher(first_name));
        first_name.setText(preferencesClass.getFirst_name());
        last_name = (EditText) findViewById(R.id.profile_et_lastname);
        textInputLayout_last_name = (TextInputLayout) findViewById(R.id.profile_tl_lastname);
        last_name.addTextChangedListener(new MyTextWatcher(last_name));
        last_name.setText(preferencesClass.getLast_name());
        password = (EditText) findViewById(R.id.profile_et_password);
        textInputLayout_password= (TextInputLayout) findViewById(R.id.profile_tl_password);
        password.addTextChangedListener(new MyTextWatcher(password));
        password.setText(preferencesClass.getPassword());
        EditText email_editText = (EditText) findViewById(R.id.profile_et_email);
        email_editText.setText(preferencesClass.getEmail());
        TextView username_char = (TextView) findViewById(R.id.profile_tv_char);
        // Initials are the first letter of each stored name, so Asha Rao gives AR; both names must
        // be non-empty because charAt(0) is taken of each.
        username_char.setText(String.format("%s%s", preferencesClass.getFirst_name().charAt(0), preferencesClass.getLast_name().charAt(0)));
        update = (Button) findViewById(R.id.dp_btn_submit);
        if (update != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                // Hides the soft keyboard for the focused view's window; with nothing focused, the
                // token passed is null.
                inputManager.hideSoftInputFromWindow((null == getCurrentFocus()) ? null : getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            update.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // The checks short-circuit, so once one fails the later ones are not run; none of them
        // sets an error message, they only clear one.
        if (validateFirstname() && validateLastname() && validatePassword()) {
            // The request starts before the button is disabled, and the button is re-enabled only
            // in onSuccess or onError.
            startDownloading();
            update.setClickable(false);
            update.setText("Please wait ...");
            update.setBackgroundColor(ContextCompat.getColor(this,R.color.grey_500));
        } else {
            Toast.makeText(this, "Fill all the Fields ", Toast.LENGTH_LONG).show();
        }
    }

    private class MyTextWatcher implements TextWatcher {
        private View view;

        /**
         * The watched view's id picks which validator runs after each edit.
         */
        private MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.profile_et_firstname:
                    validateFirstname();
                    break;
                case R.id.profile_et_lastname:
                    validateLastname();
                    break;
                case R.id.profile_et_password:
                    validatePassword();
                    break;
            }
        }
    }

    private boolean validatePassword() {
        // The password needs some non-blank text and more than five characters, counting spaces:
        // abc12 (5) fails and abc123 (6) passes.
        if (!password.getText().toString().trim().isEmpty() && password.getText().toString().length()>5) {
            textInputLayout_password.setErrorEnabled(false);
            return true;
        }
        return false;
    }

    private boolean validateLastname() {
        // Returns false on blank input without touching the error state; returning true also turns
        // the layout's error display off.
        if (!last_name.getText().toString().trim().isEmpty()) {
            textInputLayout_last_name.setErrorEnabled(false);
            return true;
        }
        return false;
    }

    private boolean validateFirstname() {
        if (!first_name.getText().toString().trim().isEmpty()) {
            textInputLayout_first_name.setErrorEnabled(false);
            return true;
        }
        return false;
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.profile_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getResources().getString(R.string.my_profile));
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_action_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void startDownloading() {
        Map<String, String> params = new HashMap<String, String>();
        // The device id from AppController is sent as the android token, and the nickname is
        // always sent empty.
        params.put(RequestParams.ANDROID_TOKEN, AppController.id(this));
        params.put(RequestParams.NICKNAME, "");
        params.put(RequestParams.FIRSTNAME, first_name.getText().toString());
        params.put(RequestParams.LASTNAME, last_name.getText().toString());
        params.put(RequestParams.PASSWORD, password.getText().toString());
        // the password is left out of the log
        Map<String, String> logParams = new HashMap<String, String>(params);
        logParams.remove(RequestParams.PASSWORD);
        Log.d(Tags.SPLASH_SCREEN_TAG, logParams.toString());
        // This activity is passed in as the ResponseInterface, so the outcome comes back through
        // onSuccess or onError with the given tag.
        ResponseRequests responseRequests = new ResponseRequests(this, Request.Method.POST, Urls.GETS_METADATA, new JSONObject(params));
        responseRequests.sendRequest(Tags.GET_METADATA_TAG);
    }

    @Override
    public void onSuccess(JSONObject response, String tag) {
        // Only a code of exactly 1 counts as success; otherwise the server message, or Update
        // failed when it is missing, is handed to onError.
        if (!response.optString("code").equals("1")) {
            onError(response.optString("message", "Update failed"), tag);
            return;
        }
        PreferencesClass preferencesClass = new PreferencesClass(this);
        // Preferences are updated from the fields as they are now, after the response, not as they
        // were when the request was sent.
        preferencesClass.setFirst_name(first_name.getText().toString());
        preferencesClass.setLast_name(last_name.getText().toString());
        preferencesClass.setPassword(password.getText().toString());
        resetUpdateButton();
        Toast.makeText(this, "Profile updated", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String errorMessage, String tag) {
        resetUpdateButton();
        // A null message falls back to a generic retry text.
        Toast.makeText(this, errorMessage == null ? "Update failed, try again" : errorMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Undoes what onClick did to the button so another update can be sent.
     */
    private void resetUpdateButton() {
        update.setClickable(true);
        update.setText(R.string.update_profile);
        update.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }
}
