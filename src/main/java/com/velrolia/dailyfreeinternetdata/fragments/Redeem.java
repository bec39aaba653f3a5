/*
 * Shows the user's wallet balance and lets them ask for a transfer of an amount to a phone number.
 * The network is checked once when the view is built: offline, a retry/settings screen is shown
 * instead of the form. Online, defineViews fills in the balance, colours a status message and
 * attaches live validators to the fields. A click on proceed re-runs the same validators, then
 * startDownloading posts the form as JSON through the shared Volley queue, tagged with TAG. The
 * button stays disabled while the request is pending. requestFailed restores it after an error or
 * a rejected reply, and onDestroy cancels anything still queued under that tag.
 */
package com.velrolia.dailyfreeinternetdata.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velrolia.dailyfreeinternetdata.R;
import com.velrolia.dailyfreeinternetdata.constants.RequestParams;
import com.velrolia.dailyfreeinternetdata.constants.Urls;
import com.velrolia.dailyfreeinternetdata.functions.ConnectionDetector;
import com.velrolia.dailyfreeinternetdata.utils.AppController;
import com.velrolia.dailyfreeinternetdata.utils.PreferencesClass;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Redeem extends Fragment implements View.OnClickListener {
    /**
     * Used both as the log tag and as the request-queue tag, so onDestroy can cancel exactly this
     * fragment's pending requests.
     */
    private static final String TAG = Redeem.class.getSimpleName();
    ConnectionDetector cd;                              // Connection detector class
    Boolean isInternetPresent = false;                  // boolean for internet connection
    /**
     * Holds whichever layout onCreateView inflated; defineViews looks up form widgets in it and
     * assumes it is the redeem layout.
     */
    View view;                                          // use to find view by id
    private TextInputLayout textInputLayout_phone_number, textInputLayout_amount;
    private Button proceed_btn;
    private EditText phone_number, amount, desc;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        cd = new ConnectionDetector(getActivity());
        // Read once per view creation with no listener, so a change in connectivity only shows
        // after the fragment is rebuilt.
        isInternetPresent = cd.isInternetOn();                          // get Internet status


        // Only this branch calls defineViews; offline, the form fields and proceed_btn are never
        // assigned.
        if (isInternetPresent) {
            view = inflater.inflate(R.layout.redeem, container, false);

            defineViews();
        } else {

            view = inflater.inflate(R.layout.no_internet_connection, container, false);
            TextView no_internet = (TextView) view.findViewById(R.id.no_internet);
            no_internet.setText(R.string.no_internet);

            Button refresh = (Button) view.findViewById(R.id.button_refresh);
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Recreating the activity rebuilds this fragment, which repeats the
                    // connectivity check above.
                    getActivity().recreate();
                }
            });

            Button settings = (Button) view.findViewById(R.id.setting_button);
            settings.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                }
            });
        }
        return view;
    }

    private void defineViews() {

        TextView wallet_balance = (TextView) view.findViewById(R.id.redeem_tv_wallet_balance);
        TextView wallet_balance_message = (TextView) view.findViewById(R.id.redeem_tv_wallet_balance_error_message);

        PreferencesClass preferencesClass = new PreferencesClass(getActivity());
        // The balance is inserted with %s, so it appears as the string form of whatever getBalance
        // returns.
        wallet_balance.setText(String.format("Balance :: %s \u1e03its", preferencesClass.getBalance()));
        // Uses the same threshold of 100 as validateAmount. For example, a balance of 99 shows the
        // low message on red, and 100 shows the success message on green; only the background
        // colour differs between the two branches.
        if (preferencesClass.getBalance() >= 100) {
            wallet_balance_message.setText(this.getText(R.string.wallet_message_success));
            wallet_balance_message.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            wallet_balance_message.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.green_700));
        } else {
            wallet_balance_message.setText(this.getText(R.string.wallet_message_low));
            wallet_balance_message.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            wallet_balance_message.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red_700));
        }

        phone_number = (EditText) view.findViewById(R.id.redeem_et_mobile);
        textInputLayout_phone_number = (TextInputLayout) view.findViewById(R.id.redeem_tl_number);
        // Each watcher keeps its own field so afterTextChanged can tell by id which validator to
        // run.
        phone_number.addTextChangedListener(new MyTextWatcher(phone_number));

        amount = (EditText) view.findViewById(R.id.redeem_et_amount);
        textInputLayout_amount = (TextInputLayout) view.findViewById(R.id.redeem_tl_amount);
        amount.addTextChangedListener(new MyTextWatcher(amount));

        desc = (EditText) view.findViewById(R.id.redeem_et_desc);
        TextInputLayout textInputLayout_desc = (TextInputLayout) view.findViewById(R.id.redeem_tl_desc);
        // The description field has no case in MyTextWatcher's switch, so typing there runs no
        // validation.
        desc.addTextChangedListener(new MyTextWatcher(desc));


        proceed_btn = (Button) view.findViewById(R.id.redeem_btn_proceed);

        // The click listener is only attached when the layout actually contains the button.
        if (proceed_btn != null) {
            proceed_btn.setOnClickListener(this);
        }

    }

    @Override
    public void onPause() {

        super.onPause();

    }


    @Override
    public void onDestroy() {
        Log.d(TAG, "called onDestroy");
        // Cancelling by tag before the fragment goes away stops Volley from delivering callbacks
        // that would touch this fragment's views afterwards.
        AppController.getInstance().getRequestQueue().cancelAll(TAG);
        super.onDestroy();
    }

    /**
     * The empty check trims, but the length check uses the raw text. For example, "9876543210"
     * passes, and so does "98765 4321", since it is also 10 characters. A leading space makes 11
     * characters and fails. Only the length-10 branch returns true, and it clears the field's
     * error state.
     */
    private boolean validateMobile() {
        if (phone_number.getText().toString().trim().isEmpty()) {
            textInputLayout_phone_number.setError("Phone Number can't be empty");
            return false;
        } else if (phone_number.getText().toString().length() == 10) {
            textInputLayout_phone_number.setErrorEnabled(false);

        } else {
            textInputLayout_phone_number.setError("Enter a valid Phone number");
            return false;
        }
        return true;
    }

    /**
     * An amount that is blank after trimming is rejected first; otherwise the text is parsed as a
     * float and must be at least 100. For example, "99.5" fails and "100" passes. The amount is
     * not compared with the wallet balance here.
     */
    private boolean validateAmount() {
        if (amount.getText().toString().trim().isEmpty()) {
            textInputLayout_amount.setError("Amount can't be empty");
            return false;
        } else if (Float.parseFloat(amount.getText().toString()) < 100f) {
            textInputLayout_amount.setError("Minimum balance should be 100\u1e03");
            return false;
        } else {
            textInputLayout_amount.setErrorEnabled(false);
        }
        return true;
    }


    @Override
    public void onClick(View view) {
        // Only proceed_btn registers this listener, so every call means a submit attempt.
        submitForm();

    }

    private void submitForm() {


        Log.d(TAG, "before validate mobile");
        // Mobile is checked first and the method returns on its failure, so the amount field is
        // not re-validated until the phone number passes.
        if (!validateMobile()) {
            return;
        }

        Log.d(TAG, "before validate amount");
        if (!validateAmount()) {
            return;
        }

        Log.d(TAG, "before null condition");
        if (phone_number == null || amount == null || desc == null) {
            Toast.makeText(getActivity(), "Fill all the required Fields ", Toast.LENGTH_LONG).show();
        } else {

            // The request is only enqueued here; Volley calls back on the main thread later, so
            // disabling the button right after still happens before any response. Disabling it
            // blocks duplicate submissions while the request is pending.
            startDownloading();
            proceed_btn.setClickable(false);
            proceed_btn.setText(R.string.please_wait);
            proceed_btn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grey_500));
        }
    }

    /**
     * Called on both a network error and a reply whose code is not "1". It returns the button to
     * its clickable "proceed" look; on success the button keeps its disabled "please wait" state.
     */
    private void requestFailed() {
        proceed_btn.setClickable(true);
        proceed_btn.setText(R.string.proceed);
        proceed_btn.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        Toast.makeText(getActivity(), "Your Request for Fund Transfer failed, try again.", Toast.LENGTH_LONG).show();
    }

    private void startDownloading() {

        Log.d(TAG, "in Start Downloading");
        final PreferencesClass preferencesClass = new PreferencesClass(getActivity());

        // The map becomes the JSON body. Field texts are sent exactly as typed, untrimmed,
        // alongside the stored user and device tokens.
        Map<String, String> params = new HashMap<>();
        params.put(RequestParams.USER_TOKEN, preferencesClass.getUserToken());
        params.put(RequestParams.ANDROID_TOKEN, preferencesClass.androidToken());
        params.put(RequestParams.USERID, preferencesClass.getUserId());
        params.put(RequestParams.REDEEM_NUMBER, phone_number.getText().toString());
        params.put(RequestParams.REDEEM_AMOUNT, amount.getText().toString());
        params.put(RequestParams.DESC, desc.getText().toString());


        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                Urls.LETS_REDEEM,
                new JSONObject(params), new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                // optString does not throw when "code" is absent, so a missing or unexpected code
                // takes the failure path.
                if (response.optString("code").equals("1")) {
                    Toast.makeText(getActivity(), "Your Request for Fund Transfer is Submitted Successfully.", Toast.LENGTH_SHORT).show();
                } else {
                    requestFailed();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Covers network and parse failures; the user sees the same failure toast as for a
                // rejected reply.
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                requestFailed();
            }
        });

// Access the RequestQueue through your singleton class.
        AppController.getInstance().addToRequestQueue(jsonObjReq, TAG);
    }


    /**
     * Re-runs a field's validator after every edit, so error messages appear and clear while the
     * user types.
     */
    private class MyTextWatcher implements TextWatcher {
        private View view;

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
            // Ids without a case are ignored.
            switch (view.getId()) {

                case R.id.redeem_et_mobile:
                    validateMobile();
                    break;
                case R.id.redeem_et_amount:
                    validateAmount();
                    break;
            }
        }
    }
}
