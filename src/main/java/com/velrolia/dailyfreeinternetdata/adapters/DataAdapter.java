/*
 * Feeds a RecyclerView from a list of string maps, showing a header row at position 0, item rows
 * for other non-null entries and a spinner row for null entries. The constructor hooks a scroll
 * listener that asks the OnLoadMoreListener for more data once the user nears the end, then blocks
 * further requests until setLoaded is called. Item rows use one of two holder layouts chosen by
 * the type passed in. The header shows a name read from PreferencesClass at holder creation time.
 */
package com.velrolia.dailyfreeinternetdata.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrolia.dailyfreeinternetdata.R;
import com.velrolia.dailyfreeinternetdata.constants.PassedInfo;
import com.velrolia.dailyfreeinternetdata.holders.ActivistsHolder;
import com.velrolia.dailyfreeinternetdata.holders.HomeRecyclerHolder;
import com.velrolia.dailyfreeinternetdata.listeners.OnLoadMoreListener;
import com.velrolia.dailyfreeinternetdata.utils.PreferencesClass;

import java.util.ArrayList;
import java.util.HashMap;

public class DataAdapter extends RecyclerView.Adapter implements
        View.OnClickListener {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the three
     * values must stay distinct.
     */
    private final int VIEW_ITEM = 1;
    private int VIEW_PROG=0;
    private int VIEW_HEADER = 2;
    /**
     * True from the moment a load-more request fires until setLoaded clears it, so continued
     * scrolling does not fire repeated requests.
     */
    private boolean loading;
    private OnLoadMoreListener onLoadMoreListener;
    private ArrayList<HashMap<String, String>> homeList;
    /**
     * How many rows short of the end a load is triggered.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    /**
     * Chooses between the PassedInfo.HOME_LOADMORE and PassedInfo.ACTIVIST item layouts, and
     * whether the header's button row is hidden.
     */
    private final int type;
    private String default_value;

    public DataAdapter(final ArrayList<HashMap<String, String>> homeList, RecyclerView leaderboardList,int type) {
        this.homeList = homeList;
        this.type = type;
        // The listener is only attached when the list uses a LinearLayoutManager or a subclass,
        // since it needs findLastVisibleItemPosition; otherwise no load-more requests happen.
        if (leaderboardList.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) leaderboardList.getLayoutManager();
            leaderboardList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // Example: with 20 rows and the last visible row at position 15, 20 <= 15 + 5
                    // holds, so a load fires; at position 14 it does not.
                    if (!loading && ((totalItemCount <= (lastVisibleItem + visibleThreshold)))) {

                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so loading stays blocked until
                        // setLoaded.
                        loading = true;
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry becomes a spinner row, even at position 0; a non-null entry at position 0
        // is the header, so its map is never shown as an item.
        VIEW_PROG = 0;
        return homeList.get(position) != null ? position == 0 ? VIEW_HEADER :  VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh=null;
        PreferencesClass preferencesClass = new PreferencesClass(parent.getContext());
        // Refreshed on every holder creation; onBindViewHolder later reads it for the header text.
        default_value = preferencesClass.getDefaultName();
        if (viewType == VIEW_ITEM) {
            switch (type){
                case PassedInfo.HOME_LOADMORE:
                    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item, parent, false);
                    vh = HomeRecyclerHolder.newInstance(v);
                    break;
                case PassedInfo.ACTIVIST:
                    View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.activists, parent, false);
                    vh = ActivistsHolder.newInstance(v1);
                    break;
            }

        }
        else if (viewType == VIEW_PROG){
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.progress_item, parent, false);
            vh =  new ProgressViewHolder(v2);


        }
        else if (viewType == VIEW_HEADER){
            View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.header,parent,false);
            vh = new HeaderViewHolder(v3,type);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the view type, picks the binding; the map keys must match the
        // keys the data source stores.
        if (holder instanceof HomeRecyclerHolder) {
            HashMap<String, String> home = homeList.get(position);
            ((HomeRecyclerHolder) holder).setitemtext(home.get("user_image"), home.get("user_firstname"), home.get("created_at"),
                    home.get("image_url"), home.get("content"), home.get("post_id"), home.get("title"));
        }
        else if (holder instanceof ProgressViewHolder){
            ((ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        } else
            if (holder instanceof ActivistsHolder) {
                HashMap<String, String> home = homeList.get(position);
                ((ActivistsHolder) holder).setitemtext(home.get("application_name"), home.get("category_name"),
                        home.get("application_icon"), home.get("status"));
            }
        else {
            // Any holder not matched above is treated as the header; if no stored name exists, a
            // fixed literal is shown instead.
            Log.d("Check out this","We are i Header View");
                if (default_value !=null){
                    ((HeaderViewHolder) holder).change_layout.setText(default_value);
                }
                else {
                    ((HeaderViewHolder) holder).change_layout.setText("+910000000000");
                }
        }
    }

    /**
     * The owner calls this after new rows are added, so that the next approach to the end can
     * trigger another load.
     */
    public void setLoaded() {
        loading = false;
    }

    @Override
    public int getItemCount() {
        return homeList.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    private static class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        private ProgressViewHolder(View v) {
            super(v);
            progressBar = (ProgressBar) v.findViewById(R.id.progressBar1);
        }
    }

    /**
     * Holds the header's text view and button row; for ACTIVIST lists the button row is removed
     * from layout with GONE.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder{
        private final TextView change_layout;
        private final LinearLayout hide_buttons;
        private HeaderViewHolder(View v,int type){
            super(v);
            change_layout = v.findViewById(R.id.location_value);
            hide_buttons = v.findViewById(R.id.change_location1);
            switch (type){
                case PassedInfo.ACTIVIST:
                    hide_buttons.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
