/*
 * Builds the wallet screen. onCreate logs an analytics event, then sets up the toolbar, turns off
 * the collapsing-toolbar title and fills a tabbed pager with a Redeem page and a History page. The
 * toolbar's back icon calls onBackPressed, so it and the hardware back key follow the same rule.
 * At the root of a task, back opens MainActivity and finishes this screen; otherwise the ad SDK's
 * back hook runs before normal back handling.
 */
package com.velrolia.dailyfreeinternetdata.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.velrolia.dailyfreeinternetdata.R;
import com.velrolia.dailyfreeinternetdata.adapters.ViewPagerAdapter;
import com.velrolia.dailyfreeinternetdata.fragments.Redeem;
import com.velrolia.dailyfreeinternetdata.fragments.TransactionHistory;
import com.velrolia.dailyfreeinternetdata.utils.PreferencesClass;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class MyWallet extends AppCompatActivity {
    public static String TAG = MyWallet.class.getSimpleName();
    public Toolbar mToolbar;
    PreferencesClass p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wallet);

        p = new PreferencesClass(this);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "My Wallet");
        // onCreate logs this event each time it runs, so re-creating the activity after a
        // configuration change logs it again.
        mFirebaseAnalytics.logEvent("mywallet_activity_opened", bundle);
        // Every setup step below looks up views with findViewById, so they must run after
        // setContentView. The collapsing toolbar and the tabs are null-checked, but the toolbar
        // and the pager must be in the layout.
        setupToolbar();

        setupCollapsingToolbar();

        setupViewPager();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onBackPressed() {
        // If this is the only activity in its task, back opens the main screen instead of
        // leaving the task.
        if (isTaskRoot()) {

            Intent root_intent = new Intent(this, MainActivity.class);
            startActivity(root_intent);
            finish();
        } else {
            //StartApp' method added for back pressed.
            StartAppAd.onBackPressed(this);
            // The ad hook runs first; the default back then finishes this activity and returns to
            // the one under it in the task.
            super.onBackPressed();
        }
    }


    private void setupCollapsingToolbar() {
        final CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.wallet_collapsing_toolbar);
        if (collapsingToolbar != null) {
            // With its own title turned off, the collapsing layout leaves title display to the
            // toolbar.
            collapsingToolbar.setTitleEnabled(false);

        }
    }

    private void setupViewPager() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.wallet_pager);
        // The pager gets its adapter before the tabs are linked, so the tabs can take their
        // labels, Redeem and History, from its page titles.
        setupViewPager(viewPager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.wallet_tabs);
        if (tabLayout != null) {
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    private void setupToolbar() {
        mToolbar = (Toolbar) findViewById(R.id.wallet_toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setTitle(getResources().getString(R.string.my_wallet));
        mToolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        mToolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_action_back));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed means the toolbar icon also follows the task-root
                // rule above.
                onBackPressed();
            }
        });
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        Bundle bundle = new Bundle();
        // Only the Redeem page receives this bundle; TransactionHistory is created with no
        // arguments.
        bundle.putInt("class_type", 1);
        bundle.putString("id", "0");

        Redeem redeem = new Redeem();
        TransactionHistory transactionHistory = new TransactionHistory();
        redeem.setArguments(bundle);


        // The order of addFrag calls sets the tab order: Redeem at position 0 and History at
        // position 1.
        adapter.addFrag(redeem, "Redeem");
        adapter.addFrag(transactionHistory, "History");
        viewPager.setAdapter(adapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
