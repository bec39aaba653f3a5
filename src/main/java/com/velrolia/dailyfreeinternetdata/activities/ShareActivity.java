/*
 * Shows a list of three invite messages and sends the tapped one through the system share chooser
 * as plain text. onCreate reads the stored share id into a static field before creating the
 * adapter. The adapter's texts come from formatShareString, which puts that id, the app link and
 * the id again into each template. Rows are bound by position from two parallel arrays, one of
 * titles and one of formatted messages.
 */
package com.velrolia.dailyfreeinternetdata.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrolia.dailyfreeinternetdata.R;
import com.velrolia.dailyfreeinternetdata.constants.Constants;
import com.velrolia.dailyfreeinternetdata.constants.ShareConstants;
import com.velrolia.dailyfreeinternetdata.utils.PreferencesClass;

public class ShareActivity extends AppCompatActivity {
    /**
     * This is static so that formatShareString can read it. It is set in onCreate before the adapter
     * class is first used.
     */
    private static String share_id;
    RecyclerView mActivities;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        setupToolbar();
        PreferencesClass p = new PreferencesClass(this);
        // This must run before the adapter is created below, because the adapter's field
        // initializer formats every message with share_id as it stands at that moment.
        share_id = p.getShareid();
        mActivities = (RecyclerView) findViewById(R.id.share_rv_id);
        mActivities.setLayoutManager(new LinearLayoutManager(this));
        mActivities.setAdapter(new ActivityChooserAdapter());
        // The item count is fixed by the adapter's arrays and does not change while the screen is
        // open.
        mActivities.setHasFixedSize(true);
    }

    public static String formatShareString(String share_string) {
        // The arguments are positional: the first format specifier gets the share id, the second
        // the app link and the third the id again. For example, with the id "abc", the template
        // "%s-%s-%s" gives abc, APP_URL and abc joined by hyphens. String.format ignores unused
        // arguments but throws if a template asks for more than three.
        return String.format(share_string, share_id, Constants.APP_URL, share_id);
    }

    private void setupToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.share_app);
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("Invite and Earn");
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_action_back));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private static class ActivityStarterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mTitle;
        private TextView mDescription;
        private TextView mTchar;

        ActivityStarterHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.share_title);
            mDescription = (TextView) itemView.findViewById(R.id.share_description);
            mTchar = (TextView) itemView.findViewById(R.id.share_title_char);
        }

        private void bind(String name, String description) {
            mTitle.setText(name);
            mDescription.setText(description);
            // The single-letter title view is hidden on every bind, so rows in this list never
            // show it.
            mTchar.setVisibility(View.GONE);
            // The holder is its own click listener and reads mDescription on click, so a recycled
            // row always shares the text it was bound to most recently.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // The shared text is exactly the displayed description, that is, the formatted message
            // that contains the share id.
            sendIntent.putExtra(Intent.EXTRA_TEXT, mDescription.getText());
            sendIntent.setType("text/plain");
            // The holder class is static and keeps no activity reference, so it starts the chooser
            // from the row's own context. createChooser shows the app picker on every tap instead
            // of using a default app.
            itemView.getContext().startActivity(Intent.createChooser(sendIntent, "Send To"));
        }
    }

    private static class ActivityChooserAdapter extends RecyclerView.Adapter<ActivityStarterHolder> {
        /**
         * The titles and DESCRIPTION are parallel arrays: index i in each belongs to the same row,
         * so both must keep the same order and length.
         */
        private static final String[] DESCRIPTION_NAMES = {
                ShareConstants.SHARE_DigitalIndiaOffer_title,
                ShareConstants.SHARE_PartTimeJob_title,
                ShareConstants.SHARE_PartTimeJobHome_title
        };

        /**
         * This array is built with each adapter, using the share_id in effect when the screen
         * opens.
         */
        private final String[] DESCRIPTION = {
                formatShareString(ShareConstants.SHARE_DigitalIndiaOffer),
                formatShareString(ShareConstants.SHARE_PartTimeJob),
                formatShareString(ShareConstants.SHARE_PartTimeJobHome)
        };

        @Override
        public ActivityStarterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ActivityStarterHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item, parent, false)

            );
        }

        @Override
        public void onBindViewHolder(ActivityStarterHolder holder, int position) {
            // The position runs from 0 to getItemCount() - 1, here 0 to 2, and indexes both
            // arrays.
            holder.bind(DESCRIPTION_NAMES[position], DESCRIPTION[position]);

        }

        @Override
        public int getItemCount() {
            // The row count comes from DESCRIPTION, so DESCRIPTION_NAMES needs at least as many
            // entries.
            return DESCRIPTION.length;
        }
    }
}
