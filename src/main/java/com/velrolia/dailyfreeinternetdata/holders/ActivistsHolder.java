/*
 * Binds one row of a RecyclerView list: a name, a second line of text, a status badge and a round
 * icon loaded with Picasso. newInstance looks up the row's child views once, and setitemtext fills
 * them each time the row is bound.
 */
package com.velrolia.dailyfreeinternetdata.holders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.velrolia.dailyfreeinternetdata.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivistsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    private static final String TAG = ActivistsHolder.class.getSimpleName();
    private TextView my_tv_name;
    private TextView my_tv_post;
    private TextView my_tv_type_name;
    private CircleImageView subcategory_icon;
    private Context context;

    private ActivistsHolder(View view, TextView name,
                            TextView post, CircleImageView submenu_img, TextView type_name) {
        super(view);
        this.my_tv_name = name;
        this.my_tv_post = post;
        this.subcategory_icon = submenu_img;
        this.my_tv_type_name = type_name;
        // The context is kept for color and drawable lookups and for Picasso during later binds.
        context = view.getContext();
    }

    public static ActivistsHolder newInstance(View parent) {

        TextView name = (TextView) parent.findViewById(R.id.category_name);
        TextView post = (TextView) parent.findViewById(R.id.subcategory_name);
        TextView type_name = (TextView) parent.findViewById(R.id.subcategory_type);
        CircleImageView submenu_icon = (CircleImageView) parent.findViewById(R.id.subcategoryicon);

        return new ActivistsHolder(parent, name, post, submenu_icon, type_name);
    }

    /**
     * type_status and icon_url must be non-null, because equals and contains are called on them
     * directly.
     */
    public void setitemtext(String name, String post, String icon_url, String type_status) {
        this.my_tv_name.setText(name);
        this.my_tv_post.setText(post);
        // The badge is made visible on every bind, whatever its state in the layout.
        this.my_tv_type_name.setVisibility(View.VISIBLE);

        // A status of "1" shows DONE on green. Any other value, including "0" or an empty string,
        // shows Install on the accent color.
        if (type_status.equals("1")) {
            this.my_tv_type_name.setText("DONE");
            this.my_tv_type_name.setBackgroundColor(ContextCompat.getColor(context, R.color.green_800));
        } else {
            this.my_tv_type_name.setText("Install");
            this.my_tv_type_name.setBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
        }

        String url;

        // A value containing "http" is used as a full URL. Anything else is treated as a file
        // name, so "icon.png" becomes the fixed icons path followed by icon.png.
        if (icon_url.contains("http")) {
            url = icon_url;
        } else {
            url = "http://content-host.example/apps/dailyfreeinternetdata/version1.0/images/icons/" + icon_url;
        }

        Picasso.with(context)
                .load(url)
                .into(subcategory_icon, new Callback() {
                    @Override
                    public void onSuccess() {
                        Log.d(TAG, "Loading Successful");
                    }

                    @Override
                    public void onError() {
                        // If the image fails to load, the default avatar drawable is shown
                        // instead.
                        subcategory_icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_action_avatar));
                    }
                });

    }


    @Override
    public void onClick(View view) {

    }
}
