/*
 * Robolectric tests of the network, invite, wallet and profile screens, run against the backend
 * that the Harness base class provides. Several tests act as two installs in one process by saving
 * and restoring the two preference files with install() and become(). Screens are opened with
 * open(), and results that arrive later are awaited with waitFor. The one-argument install(String)
 * comes from the superclass and is separate from the private snapshot method install().
 */
package com.velrolia.dailyfreeinternetdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.velrolia.dailyfreeinternetdata.activities.MainActivity;
import com.velrolia.dailyfreeinternetdata.activities.MyNetwork;
import com.velrolia.dailyfreeinternetdata.activities.MyProfile;
import com.velrolia.dailyfreeinternetdata.activities.MyWallet;
import com.velrolia.dailyfreeinternetdata.activities.ShareActivity;
import com.velrolia.dailyfreeinternetdata.utils.PreferencesClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends Harness {
    /**
     * The two preference files taken together as one install's stored state; PREF_UNIQUE_ID is
     * where AppController keeps the install id.
     */
    private static final String[] PREFERENCES = {"PREF_UNIQUE_ID", "MyPrefs"};
    /**
     * Toast text that marks a redeem as accepted; tests compare against it to tell acceptance from
     * refusal.
     */
    private static final String SUBMITTED = "Your Request for Fund Transfer is Submitted Successfully.";

    private <T extends Activity> T open(Class<T> type) {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs whatever those steps posted.
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The stored state of this install: who is signed in on it. */
    private Map<String, Map<String, ?>> install() {
        Map<String, Map<String, ?>> saved = new HashMap<>();
        for (String name : PREFERENCES) {
            // Copies each file's entries into a new map, so the snapshot stays fixed while the
            // live files change.
            saved.put(name, new HashMap<>(app.getSharedPreferences(name, Context.MODE_PRIVATE).getAll()));
        }
        return saved;
    }

    /** Makes this install the given one, or a new one when null. */
    private void become(Map<String, Map<String, ?>> saved) {
        for (String name : PREFERENCES) {
            // Clearing before writing drops keys the snapshot lacks; with null both files end
            // empty, as on a fresh install, so AppController.id makes a new id on next use.
            SharedPreferences.Editor editor = app.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear();
            // saved must hold an entry for both file names, as maps from install() do.
            for (Map.Entry<String, ?> entry : saved == null ? new HashMap<String, Object>().entrySet() : saved.get(name).entrySet()) {
                if (entry.getValue() instanceof Integer) {
                    editor.putInt(entry.getKey(), (Integer) entry.getValue());
                } else {
                    editor.putString(entry.getKey(), (String) entry.getValue());
                }
            }
            // commit writes synchronously, so the next screen opened reads the switched state.
            editor.commit();
        }
    }

    private List<String> networkShown() {
        MyNetwork network = open(MyNetwork.class);
        RecyclerView list = network.findViewById(R.id.activities);
        // Waits for the adapter to be set, then idles so the rows are laid out before their texts
        // are read.
        waitFor(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return texts(list);
    }

    @Test
    public void installOfACatalogueAppIsReportedAndTurnsDoneAnotherPackageSendsNothing() throws Exception {
        signUp("9000000001", "");
        // Clearing after sign-up means only the package events below are checked: a package
        // outside the catalogue must log no body carrying androidToken, while a catalogue package
        // must log a reply with code 1.
        ShadowLog.clear();
        packageAdded("org.example.other");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("InstallReferrerReceiver").stream().noneMatch(log -> log.msg.contains("androidToken")));
        install("com.example.quickrecharge");
        assertTrue(ShadowLog.getLogsForTag("InstallReferrerReceiver").stream().anyMatch(log -> log.msg.contains("\"code\":\"1\"")));
    }

    @Test
    public void myNetworkListsWhoSignedUpWithTheShareIdPendingThenCompleted() throws Exception {
        // The first user's share id becomes the second user's referrer, and each install is
        // snapshotted so the test can switch between them.
        String shareId = signUp("9000000001", "");
        Map<String, Map<String, ?>> first = install();
        become(null);
        signUp("9000000002", shareId);
        Map<String, Map<String, ?>> second = install();

        become(first);
        List<String> shown = networkShown();
        assertTrue(shown.toString(), shown.contains("Asha Rao2"));
        assertTrue(shown.contains("CHALLENGE PENDING"));

        become(second);
        // The second user installs three catalogue apps; after that the first user's network must
        // show the challenge completed.
        install("com.example.quickrecharge");
        install("com.example.newsdaily");
        install("com.example.shopeasy");
        become(first);
        shown = networkShown();
        assertTrue(shown.toString(), shown.contains("CHALLENGE COMPLETED"));
    }

    @Test
    public void inviteRowsCarryTheReferIdAndATapSendsThatTextToAChooser() {
        String shareId = signUp("9000000001", "");
        ShareActivity share = open(ShareActivity.class);
        RecyclerView list = share.findViewById(R.id.share_rv_id);
        assertTrue(list.getChildCount() > 0);
        // The first row's second text must carry the signed-in user's share id, and tapping the
        // row must start a chooser wrapping an ACTION_SEND whose text holds that id.
        assertTrue(texts(list.getChildAt(0)).get(1).contains("REFER ID:" + shareId));
        list.getChildAt(0).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains(shareId));

        // On a fresh install with a new user the list must show the new share id, not the first
        // one.
        become(null);
        String otherShareId = signUp("9000000002", "");
        list = open(ShareActivity.class).findViewById(R.id.share_rv_id);
        assertTrue(texts(list.getChildAt(0)).get(1).contains("REFER ID:" + otherShareId));
    }

    @Test
    public void myWalletHasTheRedeemAndHistoryTabsAndBackAtTheTaskRootGoesToMain() {
        signUp("9000000001", "");
        MyWallet wallet = open(MyWallet.class);
        TabLayout tabs = wallet.findViewById(R.id.wallet_tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Redeem", tabs.getTabAt(0).getText().toString());
        assertEquals("History", tabs.getTabAt(1).getText().toString());

        // Opened alone, the wallet is the root of its task, so Back must start MainActivity and
        // finish the wallet.
        assertTrue(wallet.isTaskRoot());
        wallet.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(wallet.isFinishing());
    }

    @Test
    public void redeemShowsTheBalanceMessageAndRefusesABadNumberOrAmount() throws Exception {
        signUp("9000000001", "");
        MyWallet wallet = open(MyWallet.class);
        List<String> shown = texts(wallet.findViewById(R.id.redeem_tv_wallet_balance).getRootView());
        assertTrue(shown.toString(), shown.contains("Balance :: 0 \u1e03its"));
        assertTrue(shown.contains(app.getString(R.string.wallet_message_low)));

        // Nine digits fail the number check; with ten digits the number error clears but an amount
        // error stays while the balance is zero, and the button stays usable.
        fill(wallet, R.id.redeem_et_mobile, "900000000");
        fill(wallet, R.id.redeem_et_amount, "50");
        wallet.findViewById(R.id.redeem_btn_proceed).performClick();
        assertEquals("Enter a valid Phone number", ((TextInputLayout) wallet.findViewById(R.id.redeem_tl_number)).getError());
        fill(wallet, R.id.redeem_et_mobile, "9000000009");
        wallet.findViewById(R.id.redeem_btn_proceed).performClick();
        assertNull(((TextInputLayout) wallet.findViewById(R.id.redeem_tl_number)).getError());
        assertNotNull(((TextInputLayout) wallet.findViewById(R.id.redeem_tl_amount)).getError());
        assertTrue(((Button) wallet.findViewById(R.id.redeem_btn_proceed)).isClickable());

        // Raising the stored balance to 100 and reopening must switch to the success message.
        new PreferencesClass(app).setBalance(100);
        wallet = open(MyWallet.class);
        assertTrue(texts(wallet.findViewById(R.id.redeem_tv_wallet_balance).getRootView())
                .contains(app.getString(R.string.wallet_message_success)));
    }

    @Test
    public void aValidRedeemReachesTheServerAndHistoryShowsItPending() throws Exception {
        signUp("9000000001", "");
        install("com.example.quickrecharge");
        install("com.example.newsdaily");
        MyWallet wallet = open(MyWallet.class);
        fill(wallet, R.id.redeem_et_mobile, "9000000009");
        fill(wallet, R.id.redeem_et_amount, "100");
        fill(wallet, R.id.redeem_et_desc, "recharge");
        ShadowLog.clear();
        // While the request is out the button is disabled and no toast has shown; the submitted
        // toast must appear only after the Redeem log records a reply with code 1.
        wallet.findViewById(R.id.redeem_btn_proceed).performClick();
        assertFalse(((Button) wallet.findViewById(R.id.redeem_btn_proceed)).isClickable());
        assertNull(ShadowToast.getLatestToast());
        waitFor(() -> ShadowLog.getLogsForTag("Redeem").stream().anyMatch(log -> log.msg.equals("{\"code\":\"1\"}")));
        assertEquals(SUBMITTED, ShadowToast.getTextOfLatestToast());

        MyWallet again = open(MyWallet.class);
        // History is the pager's second page; its list must show the 100 rupee request as pending.
        RecyclerView history = ((android.support.v4.view.ViewPager) again.findViewById(R.id.wallet_pager))
                .getChildAt(1).findViewById(R.id.recycler_view);
        waitFor(() -> history.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = texts(history);
        assertTrue(shown.toString(), shown.contains("Request for the Transaction of \u20B9100 "));
        assertTrue(shown.contains("Transaction PENDING"));
    }

    @Test
    public void aRedeemTheServerRefusesOrCannotReachIsNotCalledSubmittedAndCanBeSentAgain() {
        signUp("9000000001", "");
        new PreferencesClass(app).setBalance(100);
        // Attempt 0 sends to the running backend and attempt 1 to a stopped one; in both, the
        // button must come back clickable with its proceed label, and a toast other than the
        // submitted text must show.
        for (int attempt = 0; attempt < 2; attempt++) {
            if (attempt == 1) {
                backend.stop();
            }
            MyWallet wallet = open(MyWallet.class);
            fill(wallet, R.id.redeem_et_mobile, "9000000009");
            fill(wallet, R.id.redeem_et_amount, "100");
            Button proceed = wallet.findViewById(R.id.redeem_btn_proceed);
            ShadowToast.reset();
            proceed.performClick();
            waitFor(proceed::isClickable);
            assertEquals(app.getString(R.string.proceed), proceed.getText().toString());
            assertFalse(SUBMITTED.equals(ShadowToast.getTextOfLatestToast()));
            assertNotNull(ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void myProfileShowsTheStoredProfileAndAnUpdateReachesTheServerAndIsKept() {
        String shareId = signUp("9000000001", "");
        MyProfile profile = open(MyProfile.class);
        List<String> shown = texts(profile.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Asha Rao1"));
        assertTrue(shown.contains("9000000001"));
        assertTrue(shown.contains("Refer Id :: " + shareId));

        Button update = profile.findViewById(R.id.dp_btn_submit);
        int requests = requested.size();
        // An empty first name, then a five-character password, must each be refused with the same
        // toast, send no request and leave the button usable; the old value is put back after each
        // so only one field is wrong at a time.
        for (int field : new int[]{R.id.profile_et_firstname, R.id.profile_et_password}) {
            String kept = ((EditText) profile.findViewById(field)).getText().toString();
            fill(profile, field, field == R.id.profile_et_password ? "12345" : "");
            update.performClick();
            assertEquals("Fill all the Fields ", ShadowToast.getTextOfLatestToast());
            assertTrue(update.isClickable());
            fill(profile, field, kept);
        }
        assertEquals(requests, requested.size());

        fill(profile, R.id.profile_et_firstname, "Meera");
        // A valid change disables the button until the reply, then restores its label and keeps
        // the new first name in the stored profile.
        update.performClick();
        assertFalse(update.isClickable());
        waitFor(update::isClickable);
        assertEquals(app.getString(R.string.update_profile), update.getText().toString());
        assertEquals("Meera", new PreferencesClass(app).getFirst_name());
    }
}
