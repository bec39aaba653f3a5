/*
 * Drives MainActivity and the screens it opens the way a user does, through drawer taps, list taps
 * and Condition's buttons. Each test checks which activity or pager page opens, and how many
 * activities repeated taps start. find, findWithText and rowOf walk the view tree depth first. tap
 * turns a child's centre into the list's coordinates and sends down and up events through the
 * list. Most tests sign up first, so MainActivity has a registered user and the backend Harness
 * starts serves its requests.
 */
package com.velrolia.dailyfreeinternetdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.velrolia.dailyfreeinternetdata.activities.Condition;
import com.velrolia.dailyfreeinternetdata.activities.MainActivity;
import com.velrolia.dailyfreeinternetdata.activities.MyNetwork;
import com.velrolia.dailyfreeinternetdata.activities.MyProfile;
import com.velrolia.dailyfreeinternetdata.activities.MyWallet;
import com.velrolia.dailyfreeinternetdata.activities.ShareActivity;
import com.velrolia.dailyfreeinternetdata.constants.Constants;
import com.velrolia.dailyfreeinternetdata.dbcontrollers.DBControllerNotifications;
import com.velrolia.dailyfreeinternetdata.holders.HomeRecyclerHolder;
import com.velrolia.dailyfreeinternetdata.utils.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends Harness {

    /**
     * signUp already takes MainActivity's intent off the started queue, so the queue is empty here
     * and the activity is built directly; idling runs its posted startup work.
     */
    private MainActivity openMain() {
        signUp("9000000001", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the drawer item with this name, the drawer opened without animation. */
    private void tapDrawerItem(MainActivity main, String name) {
        // The drawer is found by type. Opening it without animation means a single idle lays out
        // its rows.
        DrawerLayout drawerLayout = (DrawerLayout) find(main.getWindow().getDecorView(), v -> v instanceof DrawerLayout);
        drawerLayout.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The drawer's list is reached through the row showing "Rate Us": from that text up to the
        // row, then to its parent list.
        RecyclerView items = (RecyclerView) rowOf(findWithText(drawerLayout, "Rate Us")).getParent();
        // An item that is not bound has no view to find, so the list is scrolled to its last
        // position once and searched again.
        if (findWithText(items, name) == null) {
            items.scrollToPosition(items.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View row = rowOf(findWithText(items, name));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Climbs to the direct child of the nearest RecyclerView ancestor, which is the row the
     * callers click or read; the view must lie inside a RecyclerView.
     */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The first view, depth first, that passes the test. */
    private static View find(View view, Predicate<View> test) {
        // Pre-order search: a view is tested before its children, so a matching parent wins over a
        // matching child.
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View findWithText(View view, String text) {
        // Compares the full displayed text exactly; a TextView showing only a hint has empty
        // getText and never matches.
        return find(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** A tap sent to the list as real touch events at the middle of this view inside it. */
    private static void tap(RecyclerView list, View view) {
        // Starts at the view's centre in its own coordinates, then adds each ancestor's left and
        // top up to the list but not including it. For example, a 100x40 view at (20,10) inside a
        // row whose top is 300 gives (70, 330).
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        for (View v = view; v != list; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        long now = SystemClock.uptimeMillis();
        // Sending the events through the list runs its touch dispatch and any touch listener on
        // it, which performClick on the child would skip.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, well under Android's long-press timeout, so it
        // reads as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many activities the app has started since the last call. */
    private int startedCount() {
        // Drains the started-activity queue, so a second call made straight after returns 0.
        int count = 0;
        while (shadowOf(app).getNextStartedActivity() != null) {
            count++;
        }
        return count;
    }

    @Test
    public void eachDrawerItemOpensItsScreenOrPage() {
        MainActivity main = openMain();
        ViewPager pager = main.findViewById(R.id.main_pager);
        // Each pair is a drawer label and the activity it must start; nextStarted takes each
        // intent before the next tap.
        Object[][] screens = {
                {"My Network", MyNetwork.class}, {"Invite and Earn", ShareActivity.class},
                {"My Wallet", MyWallet.class}, {"My Profile", MyProfile.class}};
        for (Object[] screen : screens) {
            tapDrawerItem(main, (String) screen[0]);
            assertEquals(((Class<?>) screen[1]).getName(), nextStarted().getComponent().getClassName());
        }
        // Rate Us opens a VIEW intent on Constants.APP_URL rather than an app activity.
        tapDrawerItem(main, "Rate Us");
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(Constants.APP_URL), rate.getData());
        // Nothing is drained after the Challenge and Dashboard taps, so the null after Help shows
        // that none of the last three taps started an activity.
        tapDrawerItem(main, "Challenge");
        assertEquals(1, pager.getCurrentItem());
        tapDrawerItem(main, "Dashboard");
        assertEquals(0, pager.getCurrentItem());
        tapDrawerItem(main, "Help");
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void dashboardListsTheServersNotificationsUnderTheHeaderAndKeepsThem() {
        MainActivity main = openMain();
        // The dashboard is page 0's view. Its list fills only after the notifications reply
        // arrives, hence the wait.
        RecyclerView list = ((ViewPager) main.findViewById(R.id.main_pager)).getChildAt(0).findViewById(R.id.recycler_view);
        // At least three items: the header row plus the two notifications stored from the reply,
        // as the next assertion checks.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        assertEquals(2, new DBControllerNotifications(app).getNotCount());
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Welcome"));
        assertTrue(shown.contains("Share your refer id with friends."));
        View header = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(header.findViewById(R.id.location_value));

        // Two taps on the header's add area must start two activities; startedCount drains them,
        // so the refresh count starts again from zero.
        tap(list, header.findViewById(R.id.add_layout));
        tap(list, header.findViewById(R.id.add_layout));
        assertEquals(2, startedCount());
        // The two refresh taps together must likewise start exactly two activities.
        tap(list, header.findViewById(R.id.refreh_layout));
        tap(list, header.findViewById(R.id.refreh_layout));
        assertEquals(2, startedCount());
    }

    @Test
    public void dashboardLeftBeforeItsReplyArrivesDoesNotCrash() throws Exception {
        signUp("9000000001", "");
        // The listener holds the queue's network thread at the start of the notifications request
        // until the activity is destroyed, so the reply can only arrive afterwards. finished
        // records whether that request reaches REQUEST_FINISHED.
        CountDownLatch left = new CountDownLatch(1);
        AtomicBoolean finished = new AtomicBoolean();
        AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (request.getUrl().endsWith("notifications.php")) {
                try {
                    if (event == RequestQueue.RequestEvent.REQUEST_NETWORK_DISPATCH_STARTED) {
                        // The five-second limit keeps the network thread from waiting forever if
                        // the latch is never released.
                        left.await(5, TimeUnit.SECONDS);
                    }
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                // compareAndSet only writes while the flag is false, so once REQUEST_FINISHED sets
                // it, later events cannot clear it.
                finished.compareAndSet(false, event == RequestQueue.RequestEvent.REQUEST_FINISHED);
            }
        });
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is torn down while its reply is held back and then the reply is released;
        // waitFor idles the main looper, so handling the late response runs on a destroyed
        // activity and any crash surfaces.
        main.pause().stop().destroy();
        left.countDown();
        waitFor(finished::get);
    }

    @Test
    public void aPostImageThatFailsToLoadStopsItsSpinner() {
        // Inflated without a parent and never attached; the holder binds the row directly.
        View row = LayoutInflater.from(app).inflate(R.layout.home_item, null);
        // The post image is expected to fail to load; the spinner is visible first and must be
        // hidden once the load fails.
        HomeRecyclerHolder.newInstance(row).setitemtext("team.png", "Team", "", "missing.png", "Hello", "1", "Welcome");
        assertEquals(View.VISIBLE, row.findViewById(R.id.loading_image).getVisibility());
        // Picasso's dispatcher delays its retries and its batch of results on the clock
        waitFor(() -> {
            // Each pass moves the main clock 100 ms on top of waitFor's own idle, and waitFor's
            // five-second wall-clock limit bounds the loop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return row.findViewById(R.id.loading_image).getVisibility() != View.VISIBLE;
        });
    }

    @Test
    public void challengeRowsShowInstallOrDoneAndATapOpensCondition() throws Exception {
        signUp("9000000001", "");
        // Only one catalogue app is reported as installed, so its row reads DONE while the others
        // read Install.
        install("com.example.newsdaily");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.main_pager);
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = pager.getChildAt(1).findViewById(R.id.recycler_view);
        List<String> shown = texts(list);
        // The indexes assume one header text followed by three texts per row, so index 3 is the
        // first row's button and index 6 the second row's.
        assertEquals(shown.toString(), "Download these Apps and complete your Challenge", shown.get(0));
        assertEquals(shown.toString(), "Install", shown.get(3));
        assertEquals(shown.toString(), "DONE", shown.get(6));

        // Adapter position 2 is the installed app's row, and the Condition intent must carry its
        // name, package and status 1.
        tap(list, list.getLayoutManager().findViewByPosition(2));
        Intent condition = nextStarted();
        assertEquals(Condition.class.getName(), condition.getComponent().getClassName());
        assertEquals("News Daily", condition.getStringExtra("application_name"));
        assertEquals("com.example.newsdaily", condition.getStringExtra("package_name"));
        assertEquals("1", condition.getStringExtra("status"));
        // nextStarted already took the first intent, so a count of 1 shows the repeated tap starts
        // exactly one more activity.
        tap(list, list.getLayoutManager().findViewByPosition(2));
        assertEquals(1, startedCount());
    }

    @Test
    public void conditionShowsTheAppAndInstallOpensItsStorePage() {
        // Condition is built straight from these extras, with no sign-up, and must show the name
        // and category it is given.
        Intent intent = new Intent(app, Condition.class)
                .putExtra("application_name", "Shop Easy")
                .putExtra("category_name", "Shopping")
                .putExtra("application_icon", "shop_easy.png")
                .putExtra("package_name", "com.example.shopeasy");
        Condition condition = Robolectric.buildActivity(Condition.class, intent).setup().get();
        List<String> shown = texts(condition.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Shop Easy"));
        assertTrue(shown.contains("Shopping"));
        condition.findViewById(R.id.button_send).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The install button opens the Play Store details page for the package_name extra.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.shopeasy", store.getDataString());
    }

    @Test
    public void withoutInternetAScreenShowsTheNoInternetLayoutAndRefreshRecreates() {
        // With no active network, the activity must show its no-internet layout as it is created.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityController<Condition> controller =
                Robolectric.buildActivity(Condition.class, new Intent(app, Condition.class)).setup();
        Condition offline = controller.get();
        assertTrue(texts(offline.getWindow().getDecorView()).contains(app.getString(R.string.no_internet)));
        // The settings button opens a store page for this app itself, with a referrer query that
        // starts with utm_source=partner01.
        offline.findViewById(R.id.setting_button).performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(app.getPackageName(), store.getData().getQueryParameter("id"));
        assertTrue(store.getData().getQueryParameter("referrer").startsWith("utm_source=partner01"));
        // Refresh recreates the activity: after idling, the old instance is destroyed and the
        // controller holds a new one.
        offline.findViewById(R.id.button_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(offline.isDestroyed());
        assertFalse(controller.get() == offline);
    }
}
