/*
 * Fetches the current user's network from the backend with a POST and lists each member's full
 * name and challenge status in a RecyclerView. fillList builds the request from stored tokens and
 * the share id. The response handler fills two static lists in parallel, with name and status at
 * the same index, and only then attaches an adapter. The static adapter and holder read those
 * lists directly, so the lists must be filled before any row binds. Each row shows a colored
 * initial whose background is picked at random on every bind.
 */
package com.velrolia.dailyfreeinternetdata.activities;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velrolia.dailyfreeinternetdata.R;
import com.velrolia.dailyfreeinternetdata.constants.RequestParams;
import com.velrolia.dailyfreeinternetdata.constants.Urls;
import com.velrolia.dailyfreeinternetdata.utils.AppController;
import com.velrolia.dailyfreeinternetdata.utils.PreferencesClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the users in the current user's network with their challenge status.
 */
public class MyNetwork extends AppCompatActivity {

    /**
     * Parallel lists shared with the static adapter: entry i of each describes the same network
     * member, and both are recreated on every response.
     */
    private static ArrayList<String> DESCRIPTION_NAMES;
    private static ArrayList<String> DESCRIPTION_STATUS;
    @BindView(R.id.activities)
    RecyclerView mActivities;
    private String TAG = MyNetwork.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.my_network);
        // The field is also bound by ButterKnife.bind on the next line, which points it at the
        // same view id.
        mActivities = (RecyclerView) findViewById(R.id.activities);
        ButterKnife.bind(this);
        setupToolbar();
        fillList();
    }

    private void setupToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setTitle(getResources().getString(R.string.my_network));
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_action_back));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void fillList() {
        PreferencesClass preferencesClass = new PreferencesClass(this);
        Map<String, String> params = new HashMap<String, String>();
        params.put(RequestParams.USER_TOKEN, preferencesClass.getUserToken());
        params.put(RequestParams.ANDROID_TOKEN, preferencesClass.androidToken());
        params.put(RequestParams.SHARE_ID, preferencesClass.getShareid());
        // the user token is left out of the log
        Map<String, String> logParams = new HashMap<String, String>(params);
        logParams.remove(RequestParams.USER_TOKEN);
        Log.d(TAG, logParams.toString());
        // The three values are sent as a JSON body; the handler expects a success field and a
        // response array in reply.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, Urls.GETS_NETWORK, new JSONObject(params),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        // The lists are replaced before parsing, so an unsuccessful response
                        // leaves them empty rather than holding the previous result.
                        DESCRIPTION_NAMES = new ArrayList<>();
                        DESCRIPTION_STATUS = new ArrayList<>();
                        try {
                            // success must be the string 1; any other value is only logged and no
                            // adapter is set, so the list stays blank.
                            if (response.getString("success").equals("1")) {
                                JSONArray jsonArray = response.getJSONArray("response");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject child_jsonObject = jsonArray.getJSONObject(i);
                                    // The full name is first and last name joined by one space, so
                                    // Asha and Rao give Asha Rao; the holder later reads the
                                    // second word for the initial.
                                    DESCRIPTION_NAMES.add(i, child_jsonObject.getString("user_firstname") + " " + child_jsonObject.getString("user_lastname"));
                                    DESCRIPTION_STATUS.add(i, child_jsonObject.getString("challenge_status"));

                                    // The adapter and layout manager are set inside the loop, so
                                    // an empty response array leaves the RecyclerView without an
                                    // adapter.
                                    mActivities.setLayoutManager(new LinearLayoutManager(MyNetwork.this));
                                    mActivities.setAdapter(new ActivityChooserAdapter());
                                    mActivities.setHasFixedSize(true);
                                }
                            } else {
                                Log.d(TAG, "Sorry , We dont't have anything for you");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged, and the list stays as it was.
                VolleyLog.d(TAG, "Error: " + error.getMessage());
            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, TAG);
    }

    /**
     * Mixes a random color with white by averaging each channel. (255 + n) / 2 with n in 0..255
     * gives 127..255, so every result is a light tint; n = 100 yields 177.
     */
    private static int getRandomColor() {
        Random mRandom = new Random();

        int baseRed = Color.red(Color.WHITE);
        int baseGreen = Color.green(Color.WHITE);
        int baseBlue = Color.blue(Color.WHITE);

        final int red = (baseRed + mRandom.nextInt(256)) / 2;
        final int green = (baseGreen + mRandom.nextInt(256)) / 2;
        final int blue = (baseBlue + mRandom.nextInt(256)) / 2;

        return Color.rgb(red, green, blue);
    }

    /**
     * Row count and contents come from the static lists, so the adapter keeps no data of its own
     * and must be created after the lists are filled.
     */
    private static class ActivityChooserAdapter extends RecyclerView.Adapter<ActivityStarterHolder> {
        Context context;
        @Override
        public ActivityStarterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            context = parent.getContext();
            return new ActivityStarterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_network_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ActivityStarterHolder holder, int position) {
            // The position must be valid in both lists, which the response handler fills pairwise.
            holder.bind(DESCRIPTION_NAMES.get(position), DESCRIPTION_STATUS.get(position));
        }

        @Override
        public int getItemCount() {
            return DESCRIPTION_NAMES.size();
        }
    }

    private static class ActivityStarterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView mTitle;
        private TextView mDescription;
        private TextView mTitlechar;
        private Context context;

        ActivityStarterHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.network_user_name);
            mDescription = (TextView) itemView.findViewById(R.id.network_user_status);
            mTitlechar= (TextView) itemView.findViewById(R.id.network_user_name_char);
            context=itemView.getContext();
        }

        private void bind(String name, String status) {

            mTitle.setText(name);
            // Only the exact string 0 counts as pending; any other status, including an empty one,
            // shows as completed in green.
            if (status.equals("0")) {
                mDescription.setText(String.format("%s", "CHALLENGE PENDING"));
                mDescription.setTextColor(ContextCompat.getColor(context,R.color.red_700));
            } else {
                mDescription.setText(String.format("%s", "CHALLENGE COMPLETED"));
                mDescription.setTextColor(ContextCompat.getColor(context,R.color.green_700));
            }
            // first character of the second word of the name
            String[] title_string=mTitle.getText().toString().split(" ");
            // With fewer than two words the initial keeps whatever text the recycled view already
            // had. For example, Asha with an empty last name gives Asha plus a space, and split
            // drops the trailing empty string.
            if(title_string.length>=2) {
                // An empty second word appears when the name holds two spaces in a row; # is then
                // shown instead of a letter.
                if (title_string[1]!=null && !title_string[1].isEmpty()) {
                    mTitlechar.setText(String.format("%s", title_string[1].charAt(0)));
                } else {
                    mTitlechar.setText("#");
                }
            }
            // A new random color is picked on each bind, so a row's color can change when it
            // scrolls back into view.
            mTitlechar.setBackgroundColor(getRandomColor());
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
