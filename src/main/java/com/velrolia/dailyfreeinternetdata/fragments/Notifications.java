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
    private static final String TAG = Notifications.class.getSimpleName();
    private RecyclerView recyclerView;
    private DataAdapter dataAdapter;
    private String share_id;
    private String shareapp;
    View view;
    ArrayList<HashMap<String, String>> itemList;
    private RelativeLayout tvEmptyView;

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
        dbControllerNotifications.deleteNotTable();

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
        fillNotifications();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    //methods
    void norecords() {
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
        map.put("subcategory_id", "0");
        map.put("userToken", preferencesClass.getUserToken());
        map.put("androidToken", preferencesClass.androidToken());
        map.put("from", "0");
        Log.d(TAG, map.toString());
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                "https://api.example/apps/dailyfreeinternetdata/version1.0/php/main1.0.0/notifications.php",
                new JSONObject(map),
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        insertItem(response);
                        fillList();
                        clickEvents();
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                fillList();
                clickEvents();
            }
        });
        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, TAG);
    }

    private void insertItem(JSONObject response) {
        if (getActivity() != null) {
            DBControllerNotifications dbControllerNotifications = new DBControllerNotifications(getActivity());
            try {
                JSONArray jsonArray = response.getJSONArray("response");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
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
        itemList = dbControllerNotifications.getSingleNotRows();
        dataAdapter = new DataAdapter(itemList, recyclerView, 0);
        recyclerView.setAdapter(dataAdapter);

        if (itemList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
            norecords();
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);
        }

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

    private void clickEvents() {
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        RelativeLayout refresh_layout = ((RelativeLayout) view.findViewById(R.id.refreh_layout));
                        RelativeLayout add_layout = ((RelativeLayout) view.findViewById(R.id.add_layout));
                        if (add_layout != null) {
                            add_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent sendIntent = new Intent();
                                    PreferencesClass preferencesClass = new PreferencesClass(getActivity());
                                    share_id = preferencesClass.getShareid();
                                    shareapp = setShareString();
                                    sendIntent.setAction(Intent.ACTION_SEND);
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareapp);
                                    sendIntent.setType("text/plain");
                                    Intent intent3 = Intent.createChooser(sendIntent, getResources().getText(R.string.send_to));
                                    intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent3);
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

    private String setShareString() {
        return String.format("\ud83d\udd37 \u200b\u0935\u093f\u0936\u0947\u0937 \u0938\u0942\u091a\u0928\u093e\u200b \ud83d\udd37\ud83d\udd37\ud83d\udd37\u200b\u200b*\n*\ud83c\udf37\u091c\u094b \u0932\u094b\u0917  Champcash\u200b \u091c\u0948\u0938\u0940*\n*\ud83c\udf37\u0915\u0902\u092a\u0928\u0940 \u092e\u0947\u0902 top \u0928\u0939\u0940 \u092c\u0928 \u092a\u093e\u092f\u0947*\n\ud83c\udf37\n*\ud83c\udf37\u0935\u094b \u0932\u094b\u0917 \u090f\u0915 \u092c\u093e\u0930 \u092b\u093f\u0930 \u0938\u0947 \u092e\u094c\u0915\u093e \u0928 \u0917\u0935\u093e\u092f\u0947*\n*\ud83c\udf37\u090f\u0915 champcash  \u091a\u0948\u092e\u094d\u092a\u0915\u0948\u0936  \u0939\u0948 \u091c\u093f\u0938\u0915\u0940*\n*\ud83c\udf37joining full \u0939\u094b \u091a\u0941\u0915\u0940 \u0939\u0948*\n\ud83c\udf37\n*\ud83c\udf37\u092a\u0930\u0928\u094d\u0924\u0941 champcash \u091c\u0948\u0938\u0940 \u0939\u0940 \u090f\u0915 \u0915\u0902\u092a\u0928\u0940 \u0939\u0948*\n*\ud83c\udf37 LootLeja - A Digital India App  \u091c\u093f\u0938\u092e\u0947 joining \u0905\u092d\u0940*\n*\ud83c\udf37\u0936\u0941\u0930\u0942 \u0939\u0941\u0908 \u0939\u0948*\n\ud83c\udf37\n*\ud83c\udf37\u0915\u094d\u092f\u094b\u0902 \u0928 \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u0905\u092a\u0928\u0940 top \u091c\u0917\u0939 \u092c\u0928\u093e\u0908 \u091c\u093e\u090f*\n*\ud83c\udf37 LootLeja - A Digital India App  \u092e\u0948\u0902*\n\n*\ud83d\udce2 LootLeja - A Digital India App\ud83d\udce2\u200b \u200b\u200b*\n*\u200b\u0938\u093f\u0930\u094d\u092b 100+ \u0939\u0940 Download \u0939\u0941\u0906 \u0939\u0948 |\u2705\u200b*\n\n*\u200b\u200b\ud83d\udd37\ud83d\ude0d \u200bSame As Champcash\u200b \ud83d\udd37\ud83d\ude0d\u200b\u200b*\n\n*\u200b\u200b\u200b\u200b\u2b55\u2b55\u2b55\u2b55WORLD'S FIRST AUTO INCOME PLAN\u2b55\u2b55\u2b55\u2b55\u200b\u200b\u200b\u200b*\n\n*\u200b\u200b\u091c\u094b \u092d\u0940 Auto income \u092e\u0947\u0902 \u091a\u0932\u093e \u091c\u093e\u090f\u0917\u093e,,, \u0909\u0938\u0915\u0947 \u0928\u0940\u091a\u0947 Automatically income \u092c\u0922\u093c\u0928\u0947 \u0932\u0917\u0947\u0917\u0940 | \u091a\u093e\u0939\u0947 \u0935\u094b \u0915\u093e\u092e \u0915\u0930\u0947 \u092f\u093e \u0928\u093e \u0915\u0930\u0947 \u2705\u200b\u200b*\n\n*\u200b\u200b\ud83d\udc49Auto income \ud83d\udc48 Active\u2705 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0938\u093f\u0930\u094d\u092b 50rs Earn \u0915\u0930\u0928\u093e \u0939\u0948 |\u200b\u200b*\n\n*\u200b\u200b\ud83d\udd37\u0909\u0938\u0915\u0947 \u092c\u093e\u0926 \u0905\u0917\u0930 \u0906\u092a\u0915\u0940 Joining \u092c\u0902\u0926 \u092d\u0940 \u0939\u094b \u091c\u093e\u090f\u0917\u0940.  \u0924\u092c \u092d\u0940 \u0906\u092a\u0915\u094b Earning \u092e\u093f\u0932\u0924\u093e \u0930\u0939\u0947\u0917\u093e|\u200b \u0906\u092a\u0915\u094b \u0925\u094b\u0921\u093e \u0905\u091c\u0940\u092c \u0932\u0917 \u0930\u0939\u093e \u0939\u094b\u0917\u093e,\u0932\u0947\u0915\u093f\u0928 \u092f\u0947 100%% \u200b\u0938\u091a \u200b\u0939\u0948 \u2705\u200b*\n\n*\u200b\u200b\ud83d\udd34 \u200b\u092f\u0947 App \u0905\u092d\u0940 \u0928\u0908 \u0939\u0948 \u091c\u094b \u0932\u094b\u0917 \u200bChampcash\u200b\ud83d\udeab\u0928\u0939\u0940\u0902 \u0915\u0930 \u092a\u093e\u092f\u0947 \u092f\u093e \u092b\u093f\u0930 \u091c\u094d\u092f\u093e\u0926\u093e Team \ud83d\udc68\u200d\ud83d\udc68\u200d\ud83d\udc67 \u0928\u0939\u0940 \u092c\u0928\u093e \u092a\u093e\u092f\u0947 \u0935\u094b \u0932\u094b\u0917 \u2705 LootLeja - A Digital India App\u200b\u2705 \ud83d\ude0d\ud83d\udc4dJoin \u0915\u0930 \u0932\u0947 \u0914\u0930 \u0905\u092d\u0940 \u0938\u0947 \u0905\u092a\u0928\u093e \ud83d\udc68\u200d\ud83d\udc68\u200d\ud83d\udc67Team\ud83d\udc69\u200d\ud83d\udc69\u200d\ud83d\udc67\u200d\ud83d\udc66 \u092c\u0928\u093e\u0928\u093e \u0936\u0941\u0930\u0942 \u0915\u0930 \u0926\u0947 | \u0906\u0917\u0947 \u0906\u092a \u092d\u0940 \u092e\u093e\u0932\u093e\u092e\u093e\u0932 \u0939\u094b \u091c\u093e\u0913\u0917\u0947\u200b \ud83d\udcb0\ud83d\udcb5\u200b\u200b*\n\n*\u200b\u200b\ud83d\udd35\u0907\u0938\u0915\u0940 income 10 level \u0924\u0915 \u0939\u094b\u0924\u0940 \u0939\u0948\u0902 \ud83d\udd35\u200b\u200b*\n\n*\u200b\u200b\ud83d\udd34\ud83d\udc47 \u200b\u0915\u0948\u0938\u0947 Join \u0915\u0930\u0947\u0902 LootLeja - A Digital\u200b India App \ud83d\udc47\ud83c\udffd\ud83d\udd34\u200b\u200b*\n\n*1\u20e3 \u200bGoogle play sote \u0938\u0947  LootLeja - A Digital India App \u0915\u094b install \u0915\u0930 \u0932\u0947\u200b*\n*\u200b2\u20e3 \u200b\u0905\u092c App \u0915\u094b open \u0915\u0930\u094b \u0914\u0930 Sign up \u092a\u0930 click \u0915\u0930\u0915\u0947 \u0905\u092a\u0928\u0940 Details \u092d\u0930 \u0926\u0947\u0902\u200b\u200b\u200b Details \u092d\u0930\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926  Referral ID - %s \u2705 \u0921\u093e\u0932 \u0915\u0930 Register \u0915\u0930\u0947 |\u200b*\n3\u20e3\n\ud83d\udce2\ud83d\udce2 *\u200bRegistration \u0915\u0930\u0924\u0947 \u0939\u0940 \u0906\u092a\u0915\u094b \u090f\u0915 Audio \u0938\u0941\u0928\u093e\u0908 \u0926\u0947\u0917\u0940 \u0909\u0938\u0915\u094b \u0927\u094d\u092f\u093e\u0928 \u0938\u0947 \u0938\u0941\u0928\u093f\u090f \u0914\u0930 \u0909\u0938\u0915\u094b follow \u0915\u0940\u091c\u093f\u092f\u0947\u200b \ud83d\udce2\ud83d\udce2\u200b\u200b*\n*\u200b\u200b4\u20e3 \u200b\u0905\u092c \u091c\u094b Apps \u0926\u093f\u0916\u093e\u0908 \u0926\u0947 \u0930\u0939\u0940 \u0939\u0948\u0902 \u0909\u0928\u0915\u094b \u090f\u0915-\u090f\u0915 \u0915\u0930\u0915\u0947 Install \u0915\u0930\u0947\u0902 \u0914\u0930 \u0938\u093e\u0925 - \u0938\u093e\u0925 1\u0938\u0947 2 mins open \u092d\u0940 \u0915\u0930\u0947\u0902 \u0924\u092c \u0906\u092a\u0915\u0940 ID Acitvate\u2705 \u0939\u094b \u091c\u093e\u090f\u0917\u0940\u200b\u200b\u200b |\u200b* GB\n\n*\u200b\ud83d\udcb0Payment Option\ud83d\udcb0\u200b*\n*\u200b\ud83d\udc49Bank Account , PAYTM \u200b \ud83d\udcb0\u2705\u200b\ud83d\udc48\u200b*\n\n*\u200b\ud83d\udce1App Link \ud83d\udc47*\n%s\n\n*\u200b\u200b\u26f3Referral ID - %s \n \u200b\u2705\u200b*\u200bJoining bounus 20rs\ud83d\udcb2\u200b*\n*\u200b\u200b\u200b\u26f3\u26f3\u26f3Jay Bharat\u26f3\u26f3\u26f3\u200b\u200b*\n*\u200b\u200b\u200b\u26f3\u26f3\u26f3Jay Hind\u26f3\u26f3\u26f3\u200b\u200b*\n \ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47",
                share_id,
                "https://play.google.com/store/apps/details?id=com.velrolia.dailyfreeinternetdata&hl=en",
                share_id);

    }

    @Override
    public void onDestroy() {
        AppController.getInstance().getRequestQueue().cancelAll(TAG);
        super.onDestroy();
    }
}
