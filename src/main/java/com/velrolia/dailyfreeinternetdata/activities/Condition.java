/*
 * Shows details of one app passed in through intent extras and sends the user to a download page
 * for it, but only when a connection is detected at start. With no connection, a fallback layout
 * offers two buttons: a refresh that recreates the activity and reruns the check, and a button
 * that opens a fixed store link. When connected, the toolbar and views are set up, and the title,
 * category and icon are read from the extras. The activity itself handles the install button's
 * click and maps the package_name extra to a link.
 */
package com.velrolia.dailyfreeinternetdata.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.velrolia.dailyfreeinternetdata.R;
import com.velrolia.dailyfreeinternetdata.functions.ConnectionDetector;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class Condition extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = Condition.class.getSimpleName();
    CircleImageView condition_icon;
    private TextView app_process;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The connection check runs once per creation and decides which layout is inflated, so
        // each branch can only look up views from its own layout.
        ConnectionDetector cd = new ConnectionDetector(this);
        boolean isInternetPresent = cd.isInternetOn();
        if (isInternetPresent) {
            setContentView(R.layout.conditions);
            setupToolbar();
            defineViews();
        } else {
            setContentView(R.layout.no_internet_connection);
            TextView textView = (TextView) findViewById(R.id.no_internet);
            textView.setText(R.string.no_internet);
            Button refresh = (Button) findViewById(R.id.button_refresh);
            refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // recreate() runs onCreate again, so the connection check is repeated and the
                    // full layout appears if the network is back.
                    recreate();
                }
            });
            Button button = (Button) findViewById(R.id.setting_button);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = "https://play.google.com/store/apps/details?id=com.velrolia.dailyfreeinternetdata&referrer=utm_source%3Dpartner01%26utm_medium%3Dcpc%26utm_term%3Dhindi%252Bshayari%26utm_content%3Ddownload%2520app%26utm_campaign%3Dchallenge%26anid%3Dadmob";
                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                    startActivity(intent);
                }
            });
        }
    }

    private void setupToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.condition_toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("Challenge");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_action_back));
        // The back arrow behaves like the system back key and closes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void defineViews() {
        condition_icon = (CircleImageView) findViewById(R.id.image_condition);
        TextView app_title = (TextView) findViewById(R.id.app_title);
        TextView app_cat = (TextView) findViewById(R.id.app_cat);
        app_process = (TextView) findViewById(R.id.app_process);
        Button install_button = (Button) findViewById(R.id.button_send);
        // The activity is the listener; its onClick tells buttons apart by view id.
        install_button.setOnClickListener(this);

        if (getIntent() != null) {
            app_title.setText(getIntent().getExtras().getString("application_name"));
            app_cat.setText(getIntent().getExtras().getString("category_name"));
            String app_icon_url;
            // An icon value containing http is used as a full URL; any other value is treated as a
            // file name and appended to the fixed icon folder, so a.png becomes that folder path
            // followed by a.png.
            if (getIntent().getExtras().getString("application_icon").contains("http")) {
                app_icon_url = getIntent().getExtras().getString("application_icon");
            } else {
                app_icon_url = "http://backend.example/apps/dailyfreeinternetdata/version1.0/images/icons/" + getIntent().getExtras().getString("application_icon");
            }
            Picasso.with(this).load(app_icon_url)
                    .into(condition_icon, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            Log.d(TAG, "Loading Successful");
                        }

                        @Override
                        public void onError() {
                            // If the download fails, the round icon falls back to the bundled
                            // avatar drawable so the view does not stay blank.
                            condition_icon.setImageDrawable(ContextCompat.getDrawable(Condition.this, R.drawable.ic_action_avatar));
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        Intent browserIntent;
        // Default package, replaced by the package_name extra whenever an intent is present.
        String app_url = "com.freejiodata.dailyfree1gbdata";
        if (getIntent() != null) {
            app_url = getIntent().getExtras().getString("package_name");
        }
        switch (v.getId()) {
            case R.id.button_send:
                // Two specific package names go to fixed short links in the browser instead of a
                // store page.
                if (app_url != null && app_url.equals("com.flipkart.android")) {
                    app_url = "http://fkrt.it/0M8oj!NNNN";
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(app_url));
                    startActivity(browserIntent);
                } else if (app_url != null && app_url.equals("com.balancehero.truebalance")) {
                    app_url = "http://share.tbal.io/v2/app?m=1&code=2DAAU9KJ";
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(app_url));
                    startActivity(browserIntent);
                } else if (app_url != null && app_url.equals("champ.cash.com")) {
                    // For this package a tips text is shown in app_process before its store page
                    // opens.
                    app_process.setText(R.string.champcash_tips);
                    app_url = "champ.cash.com";
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_url));
                    startActivity(browserIntent);
                } else {
                    // Any other package, including the default, opens the store details page built
                    // by appending the package name to the store URL.
                    browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app_url));
                    startActivity(browserIntent);
                }
                break;
        }
    }
}
