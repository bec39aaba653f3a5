/*
 * Lists the user's past redeem requests with a status for each. When the view is built,
 * connectivity is checked once; offline, it shows the same retry/settings screen used elsewhere.
 * Online, it finds the RecyclerView and posts the user's tokens to the payments endpoint. A
 * successful reply is unpacked into two parallel static lists of descriptions and statuses. A
 * static adapter reads those lists by position, and its holder turns each status code into a
 * coloured label.
 */
package com.velrolia.dailyfreeinternetdata.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransactionHistory extends Fragment {
    private static final String TAG = TransactionHistory.class.getSimpleName();
    /**
     * Parallel lists: index i of each describes the same transaction. They are written in
     * onResponse and read by the static adapter, which has no access to instance fields. They stay
     * null until the first reply arrives.
     */
    private static ArrayList<String> DESCRIPTION_NAMES;
    private static ArrayList<String> DESCRIPTION_STATUS;
    private RecyclerView recyclerView;


    ConnectionDetector cd;                              // Connection detector class
    Boolean isInternetPresent = false;                  // boolean for internet connection
    View view;                                          // use to find view by id


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isInternetOn();                          // get Internet status

        if (isInternetPresent) {
            // Reuses the home layout; it must contain recycler_view for defineViews.
            view = inflater.inflate(R.layout.home, container, false);

            defineViews();
            // defineViews must run first, because the response callback uses recyclerView.
            fillList();
        } else {

            view = inflater.inflate(R.layout.no_internet_connection, container, false);
            TextView no_internet = (TextView) view.findViewById(R.id.no_internet);
            no_internet.setText(R.string.no_internet);

            Button refresh = (Button) view.findViewById(R.id.button_refresh);
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        RelativeLayout empty_view = (RelativeLayout) view.findViewById(R.id.empty_view);

    }

    private void fillList() {

        // Only the user and device credentials are sent; the reply holds the whole history in one
        // array.
        PreferencesClass preferencesClass = new PreferencesClass(getActivity());
        Map<String, String> params = new HashMap<>();
        params.put(RequestParams.USER_TOKEN, preferencesClass.getUserToken());
        params.put(RequestParams.ANDROID_TOKEN, preferencesClass.androidToken());
        params.put(RequestParams.USERID, preferencesClass.getUserId());

        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                Urls.GETS_PAYMENTS,
                new JSONObject(params), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG, response.toString());
                // Both lists are replaced on every reply, before the code is checked, so a reply
                // with any code other than "1" leaves them empty.
                DESCRIPTION_NAMES = new ArrayList<>();
                DESCRIPTION_STATUS = new ArrayList<>();
                try {
                    // getString throws when "code" is missing; the catch below only logs it, and
                    // the screen stays unchanged.
                    if (response.getString("code").equals("1")) {

                        JSONArray jsonArray = response.getJSONArray("transaction_info");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject child_jsonObject = jsonArray.getJSONObject(i);

                            // add(i, …) appends, because each list's size equals i at this point.
                            // The amount text is placed after the currency sign as sent, so "150"
                            // yields "Request for the Transaction of " + sign + "150 ".
                            DESCRIPTION_NAMES.add(i, "Request for the Transaction of \u20B9" + child_jsonObject.getString("redeem_amount") + " ");
                            DESCRIPTION_STATUS.add(i, child_jsonObject.getString("redeem_status"));

                            // A layout manager and a fresh adapter are set on every pass, and the
                            // last pass's adapter serves the full lists. When the array is empty,
                            // no adapter is set at all.
                            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                            recyclerView.setAdapter(new ActivityChooserAdapter());
                            recyclerView.setHasFixedSize(true);
                        }

                    } else if (response.getString("code").equals("2")) {
                        // A code of "2" is only logged; no message is shown on screen.
                        Log.d(TAG, "Sorry , We dont't have anything for you");

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged; whatever the list showed before stays on screen.
                VolleyLog.d(TAG, "Error: " + error.getMessage());
            }
        });

// Access the RequestQueue through singleton class.
        AppController.getInstance().addToRequestQueue(jsonObjReq, TAG);
    }


    @Override
    public void onPause() {

        super.onPause();

    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "called onDestroy");
        super.onDestroy();
    }

    /**
     * Looks up the row's three text views once per holder and keeps the row's context for colour
     * lookups in bind.
     */
    private static class ActivityStarterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private TextView mTitle;
        private TextView mDescription;
        private TextView mTitlechar;

        private Context context;

        ActivityStarterHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.network_user_name);
            mDescription = (TextView) itemView.findViewById(R.id.network_user_status);
            mTitlechar = (TextView) itemView.findViewById(R.id.network_user_name_char);
            context = itemView.getContext();
        }

        /**
         * Status "0" shows pending in red and "1" shows completed in green. Any other value,
         * including unexpected ones, shows cancelled in red.
         */
        private void bind(String name, String status) {

            mTitle.setText(name);

            switch (status) {
                case "0":
                    mDescription.setText(String.format("%s", "Transaction PENDING"));
                    mDescription.setTextColor(ContextCompat.getColor(context, R.color.red_700));
                    break;
                case "1":
                    mDescription.setText(String.format("%s", "Transaction COMPLETED"));
                    mDescription.setTextColor(ContextCompat.getColor(context, R.color.green_700));
                    break;
                default:
                    mDescription.setText(String.format("%s", "Transaction CANCELLED"));
                    mDescription.setTextColor(ContextCompat.getColor(context, R.color.red_700));
                    break;
            }

            // The initial-letter view is hidden on every row.
            mTitlechar.setVisibility(View.GONE);
            // A click listener is attached, but onClick is empty, so taps do nothing.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Holds no data of its own: it reads the static lists on each call, so its count follows the
     * current DESCRIPTION_NAMES.
     */
    private static class ActivityChooserAdapter extends RecyclerView.Adapter<ActivityStarterHolder> {
        Context context;

        @Override
        public ActivityStarterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            context = parent.getContext();
            return new ActivityStarterHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.my_network_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ActivityStarterHolder holder, int position) {
            // Relies on both lists having equal length, which holds because onResponse adds to
            // them together.
            holder.bind(DESCRIPTION_NAMES.get(position), DESCRIPTION_STATUS.get(position));
        }

        @Override
        public int getItemCount() {
            return DESCRIPTION_NAMES.size();
        }
    }
}
