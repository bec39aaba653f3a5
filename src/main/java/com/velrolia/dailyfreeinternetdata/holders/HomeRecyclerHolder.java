/*
 * Binds one post row of a RecyclerView feed: the poster's name and photo, a date, a bold title, an
 * optional post image with a loading spinner, and the message on a random pale background.
 * newInstance finds the child views in the row layout and passes them to the private constructor.
 * setitemtext is then called on each bind and builds image URLs by appending the given file names
 * to fixed server paths.
 */
package com.velrolia.dailyfreeinternetdata.holders;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velrolia.dailyfreeinternetdata.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Random;

public class HomeRecyclerHolder  extends RecyclerView.ViewHolder{

    private TextView my_tv_name;
    private TextView my_tv_datetime;
    private TextView my_tv_problum_name;
    private TextView my_tv_problem_msg;
    private ImageView my_imgview_profile_img;
    private ImageView my_imgview_problum_img;
    private ProgressBar progressBar;
    private final Context context;



    private HomeRecyclerHolder(View itemView,ImageView icon,TextView name, TextView date_time, TextView problum_name,ImageView problum_img,TextView problum_msg,ProgressBar progressBar,ImageButton fav_button) {
        super(itemView );

        this.my_imgview_profile_img = icon;
        my_tv_name = name;
        my_tv_datetime = date_time;
        my_tv_problum_name =problum_name;
        my_imgview_problum_img =problum_img;
        my_tv_problem_msg =problum_msg;
        this.progressBar = progressBar;

       // The context comes from the row view and is used for every Picasso call in setitemtext.
       context = itemView.getContext();

    }


    public static HomeRecyclerHolder newInstance(View parent) {

        ImageView profile_img = (ImageView) parent.findViewById(R.id.subcategoryicon);

        TextView name = (TextView)parent.findViewById(R.id.name);

        TextView date_time = (TextView)parent.findViewById(R.id.time_date);

        TextView problum_name = (TextView)parent.findViewById(R.id.problem_name);

        ImageView problum_img = (ImageView) parent.findViewById(R.id.problem_image);

        TextView problum_msg = (TextView)parent.findViewById(R.id.problem_msg);

        ImageButton fav_button = (ImageButton)parent.findViewById(R.id.add_to_fav);

        ProgressBar progressBar = (ProgressBar) parent.findViewById(R.id.loading_image);


        return new HomeRecyclerHolder(parent,profile_img,name,date_time,problum_name,problum_img,problum_msg,progressBar,fav_button);
    }




    /**
     * profile_pic and problum_img are file names, not full URLs; each is appended to a fixed
     * server path before loading.
     */
    public void setitemtext(String profile_pic, String name, String datetime, String problum_img,
                            String problum_msg,String post_id,String title){

        String profile_url = "http://content-host.example/apps/dailyfreeinternetdata/version1.0/images/profileimages/" + profile_pic;

        Picasso.with(context)
                .load(profile_url)
                .into(my_imgview_profile_img, new Callback() {
                    @Override
                    public void onSuccess() {


                    }

                    @Override
                    public void onError() {

                    }
                });


        // A null or empty datetime falls back to a fixed timestamp string, so the field is never
        // left blank.
        if (datetime != null && !datetime.equals("")) {

            my_tv_datetime.setText(datetime);

        } else {
            my_tv_datetime.setText("2016-10-04 12:28:38");
        }

        // A post with no image may arrive as a real null or as the literal text "null". Either
        // way, the image and spinner are removed from the layout.
        if (problum_img == null || problum_img.equals("null")) {
            my_imgview_problum_img.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {

            // INVISIBLE keeps the image's space while the spinner shows. On success the two swap
            // visibility; on failure both are removed, as when there is no image.
            my_imgview_problum_img.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            // For example, a file name of photo.jpg is loaded from the fixed postimages path
            // followed by photo.jpg.
            String postimageurl = "http://content-host.example/apps/dailyfreeinternetdata/version1.0/images/postimages/" + problum_img;

            Picasso.with(context)
                    .load(postimageurl)
                    .into(my_imgview_problum_img, new Callback() {
                        @Override
                        public void onSuccess() {
                            my_imgview_problum_img.setVisibility(View.VISIBLE);
                            // INVISIBLE rather than GONE keeps the spinner's slot in the layout
                            // after loading finishes.
                            progressBar.setVisibility(View.INVISIBLE);

                        }

                        @Override
                        public void onError() {
                            my_imgview_problum_img.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                        }
                    });

        }


        // This second load into the same profile view adds default_user_icon as the image shown
        // when the photo cannot be fetched.
        Picasso.with(context)
                .load("http://content-host.example/apps/dailyfreeinternetdata/version1.0/images/profileimages/" +
                                profile_pic)
                .error(R.drawable.default_user_icon)
                .into(my_imgview_profile_img);

        // Name
        my_tv_name.setText(name);

        // Wrapping the title in b tags and passing it through Html.fromHtml renders it bold. Any
        // markup already inside the title is interpreted as HTML too.
        String s = "<b>" + title + "</b>";



        my_tv_problum_name.setText(Html.fromHtml(s));

        my_tv_problem_msg.setText(problum_msg);

        // Each bind picks a new random color, so the same post can change color when its row
        // scrolls away and is bound again.
        my_tv_problem_msg.setBackgroundColor(getRandomColor());



    }

    /**
     * Averages each random channel with white's 255, so every channel falls between 127 and 255
     * and the result is a pale color. For example, a random 100 gives (255 + 100) / 2 = 177.
     */
    private int getRandomColor() {
        Random mRandom = new Random();
        final int baseColor = Color.WHITE;
        final int baseRed = Color.red(baseColor);
        final int baseGreen = Color.green(baseColor);
        final int baseBlue = Color.blue(baseColor);

        final int red = (baseRed + mRandom.nextInt(256)) / 2;
        final int green = (baseGreen + mRandom.nextInt(256)) / 2;
        final int blue = (baseBlue + mRandom.nextInt(256)) / 2;
        return Color.rgb(red, green, blue);
    }
}
