/*
 * Shows one of two screens, chosen when the view is created. With a connection it shows a grid
 * whose first section holds sub-category rows read from the database. A later updateList call
 * appends a second section of native ads. Without a connection it shows an offline screen with
 * refresh and settings buttons. rowItems is a flat list kept in step with adapter positions, so a
 * clicked position can be looked up in it directly. updateList relies on the adapter and
 * allSampleData, so it has to run after the connected layout has been built.
 */
package com.velrolia.dailyfreeinternetdata.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrolia.dailyfreeinternetdata.R;
import com.velrolia.dailyfreeinternetdata.activities.Condition;
import com.velrolia.dailyfreeinternetdata.adapters.NpaGridLayoutManager;
import com.velrolia.dailyfreeinternetdata.adapters.RecyclerViewSectionAdapter;
import com.velrolia.dailyfreeinternetdata.dbcontrollers.DBControllerMetadata;
import com.velrolia.dailyfreeinternetdata.functions.ConnectionDetector;
import com.velrolia.dailyfreeinternetdata.listeners.RecyclerItemClickListener;
import com.velrolia.dailyfreeinternetdata.model.DataModel;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Categories extends Fragment {
    private static final String TAG = Categories.class.getSimpleName();
    View view;
    List<DataModel> allSampleData;
    RecyclerView recyclerView;
    /**
     * Index layout: 0 is the first header placeholder, 1..n are the sub-category rows, n+1 is the
     * ads header placeholder, and the ads follow.
     */
    public ArrayList<HashMap<String, String>> rowItems = new ArrayList<>();
    Boolean isInternetPresent = false;
    ConnectionDetector cd;
    private RecyclerViewSectionAdapter recyclerViewSectionAdapter;
    /**
     * Stays null until updateList runs; clicks past the first section read from it.
     */
    ArrayList<NativeAdDetails> nativeAdDetailsList = null;

    public Categories() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        cd = new ConnectionDetector(getActivity());
        // Connectivity is checked only here, so the refresh button recreates the activity to run
        // this check again.
        isInternetPresent = cd.isInternetOn();
        if (isInternetPresent) {
            view = inflater.inflate(R.layout.home, container, false);
            defineViews();
        } else {
            view = inflater.inflate(R.layout.no_internet_connection, container, false);
            TextView noInternet = (TextView) view.findViewById(R.id.no_internet);
            noInternet.setText(R.string.no_internet);
            Button button = (Button) view.findViewById(R.id.button_refresh);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recreating the activity rebuilds this fragment, so onCreateView picks the
                    // layout again.
                    getActivity().recreate();
                }
            });
            Button buttonSetting = (Button) view.findViewById(R.id.setting_button);
            buttonSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the system settings screen with request code 0.
                    startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 0);
                }
            });
        }
        return view;
    }

    /**
     * Called only after the home layout is inflated, because it looks up recycler_view in that
     * layout.
     */
    public void defineViews() {

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        //call function to add section
        setupRecyclerView(recyclerView);
    }

    private void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        // The number of grid columns comes from the grid_span_1 integer resource.
        RecyclerView.LayoutManager mLayoutManager =
                new NpaGridLayoutManager(
                        getActivity(), getResources()
                        .getInteger(R.integer.grid_span_1));
        recyclerView.setLayoutManager(mLayoutManager);

        // set up the RecyclerView
        if (getActivity() != null) {
            allSampleData = new ArrayList<>();
            populateSampleData();
            recyclerViewSectionAdapter = new RecyclerViewSectionAdapter(allSampleData);
            recyclerView.setAdapter(recyclerViewSectionAdapter);
            clickEvents();
        }
    }

    //To register click events to the section
    private void clickEvents() {
        // A touch does not navigate by itself; it puts a click listener on the touched item's
        // activist_rl view, and the action runs when that view is clicked. Each touch replaces the
        // listener on that view, capturing the latest position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                final RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.activist_rl);
                if (rl != null)
                    rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DataModel d = allSampleData.get(0);
                            int length = d.getAllItemsInSection().size();
                            // The length of section 0 decides the branch. With 5 sub-categories,
                            // positions 1 to 5 open a row, and position 7 maps to ad index 7 - (5
                            // + 2) = 0.
                            if (position <= length) {

                                // The placeholder at index 0 makes the rowItems index equal the
                                // adapter position.
                                HashMap<String, String> item = rowItems.get(position);
                                Intent intent = new Intent(getActivity(), Condition.class);
                                Log.d(TAG, d.getHeaderTitle() + "\n" + item.toString());
                                intent.putExtra("app_id", item.get("app_id"));
                                intent.putExtra("category_name", item.get("category_name"));
                                intent.putExtra("application_name", item.get("application_name"));
                                intent.putExtra("application_icon", item.get("application_icon"));
                                intent.putExtra("package_name", item.get("package_name"));
                                intent.putExtra("status", item.get("status"));
                                startActivity(intent);
                            } else {
                                // Ads follow the first section and the ads header
                                NativeAdDetails nativeAdDetails = nativeAdDetailsList.get(position - (length + 2));
                                // Passes the click on the matching ad to the ad SDK's own
                                // handling.
                                nativeAdDetails.sendClick(getActivity());
                            }
                        }
                    });
            }
        }));
    }

    /*To populate adapter with data to be
    displayed in the recyclerview*/
    private void populateSampleData() {
        //Empty placeholder entry for the section header position.
        HashMap<String, String> headerItem = new HashMap<>();
        // Keeps the header slot in rowItems so that rowItems.get(position) matches the adapter's
        // layout.
        headerItem.put("app_id", "");
        headerItem.put("application_name", "");
        headerItem.put("category_name", "");
        headerItem.put("application_icon", "");
        headerItem.put("status", "");
        rowItems.add(headerItem);

        DataModel dm = new DataModel();
        dm.setHeaderTitle("Download these Apps and complete your Challenge");
        ArrayList<HashMap<String, String>> singleItem = new ArrayList<>();
        // Two separate reads of the same data. The section gets its own list, while rowItems
        // receives a copy appended after its placeholder.
        singleItem.addAll(new DBControllerMetadata(getActivity()).getAllSubCategories());
        rowItems.addAll(new DBControllerMetadata(getActivity()).getAllSubCategories());
        // This section becomes entry 0 of allSampleData; clickEvents reads its size to tell rows
        // from ads.
        dm.setAllItemsInSection(singleItem);
        allSampleData.add(dm);

    }

    public void updateList(ArrayList<NativeAdDetails> nativeAdDetailsList) {
        this.nativeAdDetailsList = nativeAdDetailsList;
        // Taken before anything is added, so it is the first new adapter position. A header plus 5
        // rows gives 6.
        int size = rowItems.size();
        //Empty placeholder entry for the ads section header position
        HashMap<String, String> headerItem = new HashMap<>();
        headerItem.put("app_id", "");
        headerItem.put("application_name", "");
        headerItem.put("category_name", "");
        headerItem.put("application_icon", "");
        // Unlike the first placeholder, this one has status "0", the same value every ad row gets.
        headerItem.put("status", "0");
        rowItems.add(headerItem);

        DataModel dm = new DataModel();
        dm.setHeaderTitle("Advertisements");
        ArrayList<HashMap<String, String>> singleItem = new ArrayList<>();
        for (int i = 0; i < nativeAdDetailsList.size(); i++) {
            NativeAdDetails nativeAd = nativeAdDetailsList.get(i);
            // An impression is reported for each ad as it is added to the list.
            nativeAd.sendImpression(getActivity());
            HashMap<String, String> map = new HashMap<>();
            // app_id holds the ad's index in nativeAdDetailsList, not a database id.
            map.put("app_id", Integer.toString(i));
            map.put("application_name", nativeAd.getTitle());
            map.put("category_name", nativeAd.getCategory());
            map.put("application_icon", nativeAd.getImageUrl());
            map.put("status", "0");
            singleItem.add(map);
            // Each ad goes into both the section list and rowItems, keeping rowItems aligned with
            // adapter positions.
            rowItems.add(map);
        }
        dm.setAllItemsInSection(singleItem);
        allSampleData.add(dm);
        try {
            // The inserted count is the adapter's new item count minus the old rowItems size. With
            // 6 old entries and an adapter now reporting 10, positions 6 to 9 are announced. If
            // this throws ArrayIndexOutOfBoundsException, the exception is swallowed.
            recyclerViewSectionAdapter.notifyItemRangeInserted(size, recyclerViewSectionAdapter.getItemCount() - size);
        } catch (ArrayIndexOutOfBoundsException ae) {

        }
    }
}
