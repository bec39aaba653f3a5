/*
 * Shows a list of notifications: it empties the local notifications table, posts one request to a
 * remote endpoint, stores each returned item in that table and then fills a RecyclerView from the
 * table. Control runs onCreateView to defineViews to setupRecyclerView to fillNotifications, and
 * the Volley callback, on success or on error, calls fillList and then clickEvents. The list is
 * built from the database, not from the response itself. If the table has no rows, an empty view
 * is shown and norecords wires its buttons. Requests carry the TAG tag so that onDestroy can
 * cancel them.
 */
package com.velrolia.dailyfreeinternetdata.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velrolia.dailyfreeinternetdata.R;
import com.velrolia.dailyfreeinternetdata.activities.MainActivity;
import com.velrolia.dailyfreeinternetdata.adapters.DataAdapter;
import com.velrolia.dailyfreeinternetdata.constants.Constants;
import com.velrolia.dailyfreeinternetdata.constants.PassedInfo;
import com.velrolia.dailyfreeinternetdata.constants.RequestParams;
import com.velrolia.dailyfreeinternetdata.constants.ShareConstants;
import com.velrolia.dailyfreeinternetdata.dbcontrollers.DBControllerNotifications;
import com.velrolia.dailyfreeinternetdata.listeners.OnLoadMoreListener;
import com.velrolia.dailyfreeinternetdata.listeners.RecyclerItemClickListener;
import com.velrolia.dailyfreeinternetdata.utils.AppController;
import com.velrolia.dailyfreeinternetdata.utils.PreferencesClass;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Notifications extends Fragment {
    /**
     * Used as the log tag and also as the Volley request tag that onDestroy cancels by.
     */
    private static final String TAG = Notifications.class.getSimpleName();
    private RecyclerView recyclerView;
    private DataAdapter dataAdapter;
    /**
     * Filled only when the share button is clicked, just before formatShareString reads it.
     */
    private String share_id;
    private String shareapp;
    View view;
    /**
     * Replaced on every fillList call; the load-more listener briefly appends a null entry to it.
     */
    ArrayList<HashMap<String, String>> itemList;
    private RelativeLayout tvEmptyView;

    /**
     * Shared by the delayed load-more callback and the adapter notifications, so both run on the
     * looper this Handler was created on.
     */
    private Handler handler = new Handler();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.home, container, false);
        tvEmptyView = (RelativeLayout) view.findViewById(R.id.empty_view);
        DBControllerNotifications dbControllerNotifications = new DBControllerNotifications(getActivity());
        // Emptying the table before the request means the rows shown later come only from this
        // fetch. On a network error, fillList reads an empty table and shows the empty view.
        dbControllerNotifications.deleteNotTable();

        // Must run after view is assigned, because defineViews looks up the RecyclerView inside
        // it.
        defineViews();
        return view;
    }

    private void defineViews() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        setupRecyclerView(recyclerView);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Only starts an asynchronous request; the RecyclerView has no adapter until the callback
        // runs fillList.
        fillNotifications();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //methods
    void norecords() {
        // Wires the empty-view controls and shows the stored default name in location_value.
        PreferencesClass preferencesClass = new PreferencesClass(getContext());
        String default_value = preferencesClass.getDefaultName();
        TextView change_layout = ((TextView) view.findViewById(R.id.location_value));
        RelativeLayout refresh_layout = ((RelativeLayout) view.findViewById(R.id.refreh_layout));
        RelativeLayout change_location_layout = ((RelativeLayout) view.findViewById(R.id.change_location));
        RelativeLayout add_layout = ((RelativeLayout) view.findViewById(R.id.add_layout));
        change_layout.setText(default_value);
        refresh_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TOP finishes any activities above an existing MainActivity in the task
                // instead of stacking another copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        change_location_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        add_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void fillNotifications() {
        PreferencesClass preferencesClass = new PreferencesClass(getActivity());
        Map<String, String> map = new HashMap<String, String>();
        // The request body holds constant "0" values for subcategory_id and from, plus the user
        // and Android tokens from preferences; new JSONObject(map) turns it into the JSON body.
        map.put("subcategory_id", "0");
        map.put(RequestParams.USER_TOKEN, preferencesClass.getUserToken());
        map.put(RequestParams.ANDROID_TOKEN, preferencesClass.androidToken());
        map.put("from", "0");
        Log.d(TAG, map.toString());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://api.example/apps/dailyfreeinternetdata/version1.0/php/main1.0.0/notifications.php",
                new JSONObject(map),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        // Storing first lets fillList read back the rows that were just inserted.
                        insertItem(response);
                        fillList();
                        clickEvents();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                // The list is still built on error, so the screen moves from its initial state to
                // either the stored rows or the empty view.
                fillList();
                clickEvents();
            }
        });
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, TAG);
    }

    private void insertItem(JSONObject response) {
        // The response can arrive after the fragment is detached, when getActivity() is null; in
        // that case nothing is stored.
        if (getActivity() != null) {
            DBControllerNotifications dbControllerNotifications = new DBControllerNotifications(getActivity());
            try {
                // A missing "response" array throws JSONException, which is caught and printed.
                // Rows inserted before a failing element stay in the table.
                JSONArray jsonArray = response.getJSONArray("response");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Gson converts each array element into a map, which insertNotData receives as
                    // one row.
                    HashMap<String, String> job = new Gson().fromJson(jsonObject.toString(), new TypeToken<HashMap<String, Object>>() {
                    }.getType());
                    dbControllerNotifications.insertNotData(job);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void fillList() {
        itemList = new ArrayList<>();
        DBControllerNotifications dbControllerNotifications = new DBControllerNotifications(getActivity());
        // The empty list created just above is discarded here; the result is whatever
        // getSingleNotRows returns.
        itemList = dbControllerNotifications.getSingleNotRows();
        // A new adapter is created and attached on every call, replacing any earlier one.
        dataAdapter = new DataAdapter(itemList, recyclerView, PassedInfo.HOME_LOADMORE);
        recyclerView.setAdapter(dataAdapter);

        // Only one of the list and the empty view is visible at a time.
        if (itemList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
            norecords();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);
        }

        // Load-more appends a null progress entry and announces it, then after 2000 ms removes it
        // and calls setLoaded. No rows are added in this path.
        dataAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                itemList.add(null);
                postAndNotifyAdapter(handler, recyclerView, dataAdapter);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //remove progress item
                        try {
                            // With 10 rows plus the placeholder, the size is 11: this removes
                            // index 10 and then notifies removal at position 10.
                            itemList.remove(itemList.size() - 1);
                            dataAdapter.notifyItemRemoved(itemList.size());
                            startLoadingMore();
                        } catch (ArrayIndexOutOfBoundsException e) {

                        }
                    }
                }, 2000L);
            }
        });
    }

    /**
     * RecyclerView throws IllegalStateException if it is notified while computing layout, so this
     * Runnable re-posts itself until layout has finished. The position it reports, itemList.size()
     * - 1, is the index of the appended null entry.
     */
    protected void postAndNotifyAdapter(final Handler handler, final RecyclerView recyclerView, final RecyclerView.Adapter adapter) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!recyclerView.isComputingLayout()) {
                    adapter.notifyItemInserted(itemList.size() - 1);
                } else {
                    postAndNotifyAdapter(handler, recyclerView, adapter);
                }
            }
        });
    }

    private void startLoadingMore() {
        dataAdapter.setLoaded();
    }

    /**
     * Each call adds another touch listener, one per response callback. When a row is tapped,
     * listeners are attached to that row's add and refresh views; they are set at tap time, not
     * when the row is bound.
     */
    private void clickEvents() {
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        RelativeLayout refresh_layout = ((RelativeLayout) view.findViewById(R.id.refreh_layout));
                        RelativeLayout add_layout = ((RelativeLayout) view.findViewById(R.id.add_layout));
                        // Rows whose layout lacks these views return null from findViewById and
                        // are skipped.
                        if (add_layout != null) {
                            add_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent sendIntent = new Intent();
                                    PreferencesClass preferencesClass = new PreferencesClass(getActivity());
                                    // The share id is read from preferences at click time, so the
                                    // text uses the value stored at that moment.
                                    share_id = preferencesClass.getShareid();
                                    shareapp = formatShareString();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareapp);
                                    sendIntent.setType("text/plain");
                                    Intent chooser = Intent.createChooser(sendIntent, getResources().getText(R.string.send_to));
                                    // The chooser starts with NEW_TASK and CLEAR_TASK flags, so it
                                    // opens in a fresh task rather than on top of this one.
                                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(chooser);
                                }
                            });
                        }
                        if (refresh_layout != null) {
                            refresh_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                })
        );
    }

    private String formatShareString() {
        // share_id is passed as both the first and the third format argument, with the app URL
        // between them.
        return String.format(ShareConstants.SHARE_jologChamp,
                share_id,
                Constants.APP_URL,
                share_id);

    }

    @Override
    public void onDestroy() {
        // Cancelling every request tagged TAG stops Volley from delivering callbacks that would
        // touch views after this fragment is destroyed.
        AppController.getInstance().getRequestQueue().cancelAll(TAG);
        super.onDestroy();
    }
}
