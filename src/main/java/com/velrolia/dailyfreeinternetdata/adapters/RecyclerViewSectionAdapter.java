/*
 * Shows a list of DataModel sections through the sectioned RecyclerView library, which maps each
 * flat position to a section header or to an item within a section and calls the matching bind
 * method. Each section supplies a header title and a list of string maps. Every item row is an
 * ActivistsHolder filled from the keys application_name, category_name, application_icon and
 * status. onCreateViewHolder picks the layout from the view type the library passes in.
 */
package com.velrolia.dailyfreeinternetdata.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.velrolia.dailyfreeinternetdata.R;
import com.velrolia.dailyfreeinternetdata.constants.PassedInfo;
import com.velrolia.dailyfreeinternetdata.holders.ActivistsHolder;
import com.velrolia.dailyfreeinternetdata.model.DataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecyclerViewSectionAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * One entry per section, in the order the sections appear on screen.
     */
    private List<DataModel> allData;

    private static final int VIEW_TYPE_ITEM = -1;
    private static final int VIEW_TYPE_HEADER = -2;
    private static final int VIEW_HEADER = 2;
    public RecyclerViewSectionAdapter(List<DataModel> data){
        allData=data;
    }

    @Override
    public int getSectionCount() {
        // An empty list shows nothing.
        return allData.size();
    }

    @Override
    public int getItemCount(int section) {
        // For example, a section whose list holds 3 maps adds 3 item rows after its header.
        return allData.get(section).getAllItemsInSection().size();
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {

        String sectionName = allData.get(section).getHeaderTitle();
        // The cast holds only if header positions were created through the VIEW_TYPE_HEADER branch
        // below.
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        sectionViewHolder.sectionTitle.setText(sectionName);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int section, int relativePosition, int absolutePosition) {

        ArrayList<HashMap<String,String>> itemsInSection = allData.get(section).getAllItemsInSection();
        // relativePosition counts from 0 within the section, so it indexes that section's list
        // directly and absolutePosition is not needed.
        HashMap<String,String> hashMap = itemsInSection.get(relativePosition);
        ((ActivistsHolder)holder).setitemtext(hashMap.get("application_name"),hashMap.get("category_name"),hashMap.get("application_icon"),hashMap.get("status"));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        View v;
        switch (viewType) {
            case VIEW_TYPE_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activists, parent, false);
                holder = ActivistsHolder.newInstance(v);
                return holder;
            case VIEW_TYPE_HEADER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_section, parent, false);
                holder = new SectionViewHolder(v);
                return holder;
            // Builds a HeaderViewHolder on the same section layout, which looks up the location
            // views in it.
            case VIEW_HEADER:
                {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_section,parent,false);
                holder = new HeaderViewHolder(v, PassedInfo.ACTIVIST);
                return holder;
                }
            // Any other view type gets an item row, so the cast to ActivistsHolder in
            // onBindViewHolder still holds for it.
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activists, parent, false);
                holder = ActivistsHolder.newInstance(v);
                return holder;
        }
    }

    private static class SectionViewHolder extends RecyclerView.ViewHolder{
        final TextView sectionTitle;
        SectionViewHolder(View itemView){
            super(itemView);
            sectionTitle = itemView.findViewById(R.id.section_title);
        }
    }

    /**
     * Keeps references to the location text, button row and refresh layout; for ACTIVIST the
     * switch leaves them unchanged.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder{
        private final TextView change_layout;
        private final LinearLayout hide_buttons;
        private final RelativeLayout refresh_layout;
        HeaderViewHolder(View v, int type){
            super(v);
            refresh_layout = v.findViewById(R.id.refreh_layout);
            change_layout = v.findViewById(R.id.location_value);
            hide_buttons = v.findViewById(R.id.change_location1);
            switch (type){
                case PassedInfo.ACTIVIST:
                    break;
            }
        }
    }
}
