/*
 * Builds the navigation drawer for a screen: a header showing the user's name and refer id read
 * through PreferencesClass, followed by nine fixed menu entries. The constructor only stores the
 * context and toolbar. All the work happens in buildDrawer, which builds the AccountHeader first,
 * then the items, and finally attaches both to the activity and toolbar through DrawerBuilder. The
 * context passed in must be an Activity, and each call builds a new drawer.
 */
package com.velrolia.dailyfreeinternetdata.functions;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.velrolia.dailyfreeinternetdata.R;
import com.velrolia.dailyfreeinternetdata.utils.PreferencesClass;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.holder.BadgeStyle;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.ProfileDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IProfile;

public class AddDrawer {

    private Context ActivityContext;
    private Toolbar toolbar;


    /**
     * Stores both arguments without checking them, so a context that is not an Activity only fails
     * later, when buildDrawer casts it.
     */
    public AddDrawer(Context ActivityContext, Toolbar toolbar) {
        this.toolbar = toolbar;
        this.ActivityContext = ActivityContext;

    }


    public Drawer buildDrawer() {


        // This throws ClassCastException if the stored context is not an Activity, for example an
        // application context.
        Activity activity = (Activity) ActivityContext;

        // Preferences are read once, while the header is built, so the name and refer id shown
        // stay as they were at this moment until the drawer is rebuilt.
        PreferencesClass preferencesClass = new PreferencesClass(ActivityContext);

        // The header holds a single profile. Its name is the first and last name joined by one
        // space, so an empty part leaves a leading or trailing space, and its email line carries
        // the refer id.
        AccountHeader headerResult = new AccountHeaderBuilder()
                .withActivity(activity)
                .withHeaderBackground(R.drawable.header)
                .withOnAccountHeaderSelectionViewClickListener(new AccountHeader.OnAccountHeaderSelectionViewClickListener() {
                    @Override
                    public boolean onClick(View view, IProfile iProfile) {
                        // Clicking the header's selection area replaces the profile's email line,
                        // which showed the refer id, with a prompt text. Returning false leaves
                        // the click unclaimed.
                        iProfile.withEmail("Edit your Profile");
                        return false;
                    }
                })
                .addProfiles(new ProfileDrawerItem()
                        .withName(preferencesClass.getFirst_name() + " " + preferencesClass.getLast_name())
                        .withEmail("Refer Id ::  " + preferencesClass.getShareid())
                        .withIcon(ContextCompat.getDrawable(ActivityContext, R.mipmap.ic_launcher))
                        .withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
                            @Override
                            public boolean onItemClick(View view, int i, IDrawerItem iDrawerItem) {
                                // The profile item and profile-change listeners do nothing and
                                // return false.
                                return false;
                            }
                        }))
                .withOnAccountHeaderListener(new AccountHeader.OnAccountHeaderListener() {
                    @Override
                    public boolean onProfileChanged(View view, IProfile iProfile, boolean b) {
                        return false;
                    }
                })
                .build();

        PrimaryDrawerItem home = new PrimaryDrawerItem().withName("Dashboard").withIcon(ContextCompat.getDrawable(activity, R.drawable.ic_action_home_icon));

        PrimaryDrawerItem challenge = new PrimaryDrawerItem().withName("Challenge").withIcon(ContextCompat.getDrawable(activity, R.drawable.ic_action_challenge));
        // Only this entry carries a badge: a fixed "0" in white on a red circle. Nothing here
        // updates it afterwards.
        PrimaryDrawerItem my_network = new PrimaryDrawerItem().withName("My Network").withIcon(ContextCompat.getDrawable(activity, R.drawable.ic_action_network))
                .withBadge("0")
                .withBadgeStyle(new BadgeStyle().withTextColor(ContextCompat.getColor(activity, R.color.white))
                        .withBadgeBackground(ContextCompat.getDrawable(ActivityContext, R.drawable.circle_red_drawer)));

        PrimaryDrawerItem invite_and_earn = new PrimaryDrawerItem().withName("Invite and Earn").withIcon(ContextCompat.getDrawable(activity, R.drawable.ic_action_share_icon));

        PrimaryDrawerItem my_transcations = new PrimaryDrawerItem().withName("My Wallet").withIcon(ContextCompat.getDrawable(activity, R.drawable.ic_action_transactions));

        PrimaryDrawerItem my_profile = new PrimaryDrawerItem().withName("My Profile").withIcon(ContextCompat.getDrawable(activity, R.drawable.ic_action_profile));
        PrimaryDrawerItem rate_us = new PrimaryDrawerItem().withName("Rate Us").withIcon(ContextCompat.getDrawable(activity, R.drawable.ic_action_star_icon));

        PrimaryDrawerItem faq = new PrimaryDrawerItem().withName("FAQ").withIcon(ContextCompat.getDrawable(activity, R.drawable.ic_action_faq));

        PrimaryDrawerItem help = new PrimaryDrawerItem().withName("Help").withIcon(ContextCompat.getDrawable(activity, R.drawable.ic_action_help));


        // Items appear in the order listed, Dashboard first and Help last. No item click listener
        // is set here, so whoever holds the returned Drawer must handle clicks.
        return new DrawerBuilder()
                .withActivity(activity)
                .withToolbar(toolbar)
                .addDrawerItems(
                        home,
                        challenge,
                        my_network,
                        invite_and_earn,
                        my_transcations,
                        my_profile,
                        rate_us,
                        faq,
                        help
                )
                .withAccountHeader(headerResult)
                .build();


    }

}
