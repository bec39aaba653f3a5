/*
 * Builds the main screen: a toolbar with the navigation drawer, and a pager of Dashboard then
 * Challenge bound to tabs. Drawer clicks come back to onItemClick, which either turns the pager or
 * starts another screen. Native ads load in the background but may only reach the Challenge
 * fragment once its list view exists. So both the ad arrival and each fragment view creation call
 * handAdsToCategories, and whichever happens last delivers the ads. An interstitial is also
 * requested on first creation.
 */
package com.velrolia.dailyfreeinternetdata.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.velrolia.dailyfreeinternetdata.R;
import com.velrolia.dailyfreeinternetdata.adapters.ViewPagerAdapter;
import com.velrolia.dailyfreeinternetdata.constants.Constants;
import com.velrolia.dailyfreeinternetdata.fragments.Categories;
import com.velrolia.dailyfreeinternetdata.fragments.Notifications;
import com.velrolia.dailyfreeinternetdata.functions.AddDrawer;
import com.velrolia.dailyfreeinternetdata.functions.LoadAdsClass;

import java.util.ArrayList;

/**
 * Main screen: the drawer, and the Dashboard and Challenge pages with their tabs.
 */
public class MainActivity extends AppCompatActivity implements Drawer.OnDrawerItemClickListener {

    /**
     * Kept so drawer clicks can turn pages; indexes 0 and 1 follow the addFrag order in onCreate.
     */
    private ViewPager viewPager;
    private Categories categories;
    /**
     * Ads received but not yet handed over; null before any arrive and again after they are
     * delivered once.
     */
    private ArrayList<NativeAdDetails> nativeAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(R.string.app_name);
        new AddDrawer(this, toolbar).buildDrawer().setOnDrawerItemClickListener(this);

        categories = new Categories();
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new Notifications(), "Dashboard");
        adapter.addFrag(categories, "Challenge");
        viewPager = (ViewPager) findViewById(R.id.main_pager);
        viewPager.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.main_tabs)).setupWithViewPager(viewPager);

        // Categories' list exists only once its view is made
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // Fires for every fragment view this manager creates, Dashboard's included; the
                // checks in handAdsToCategories make those calls do nothing. The false flag leaves
                // out nested child fragments.
                handAdsToCategories();
            }
        }, false);
        final StartAppNativeAd nativeAd = new StartAppNativeAd(this);
        nativeAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                // If the Challenge view is not built yet, the ads wait in this field until
                // onFragmentViewCreated calls in.
                nativeAds = nativeAd.getNativeAds();
                handAdsToCategories();
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }
        });
        // Null only on first creation, so a recreated activity, for example after rotation, does
        // not request the interstitial again.
        if (savedInstanceState == null) {
            new LoadAdsClass(this).LoadAd_Interstitial();
        }
    }

    private void handAdsToCategories() {
        View view = categories.getView();
        // Example: ads arrive while only Dashboard's view exists, so getView() is null and nothing
        // happens; once Challenge's view with its recycler_view is made, the lifecycle callback
        // passes the ads and clears the field so they are not passed twice.
        if (nativeAds != null && view != null && view.findViewById(R.id.recycler_view) != null) {
            categories.updateList(nativeAds);
            nativeAds = null;
        }
    }

    @Override
    public boolean onItemClick(View view, int position, IDrawerItem drawerItem) {
        // Matches on the item's shown name, so a label that equals none of these strings falls
        // through and nothing happens.
        String name = ((Nameable) drawerItem).getName().getText().toString();
        switch (name) {
            case "Dashboard":
                viewPager.setCurrentItem(0);
                break;
            case "Challenge":
                viewPager.setCurrentItem(1);
                break;
            case "My Network":
                startActivity(new Intent(this, MyNetwork.class));
                break;
            case "Invite and Earn":
                startActivity(new Intent(this, ShareActivity.class));
                break;
            case "My Wallet":
                startActivity(new Intent(this, MyWallet.class));
                break;
            case "My Profile":
                startActivity(new Intent(this, MyProfile.class));
                break;
            case "Rate Us":
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.APP_URL)));
                break;
        }
        return false;
    }
}
