/*
 * Checks where the launcher's SplashScreen sends each kind of user. A new user reaches StartSignIn
 * after two seconds. A signed-up user reaches MainActivity whether the server answers, refuses the
 * token or is stopped. A server app version other than the default shows an update dialog first,
 * and stored tokens without a share id lead to ProfileSignUp. Tests set up state through the
 * Harness helpers signUp and install against the backend Harness starts, then launch from the
 * package's launch intent.
 */
package com.velrolia.dailyfreeinternetdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.velrolia.dailyfreeinternetdata.activities.MainActivity;
import com.velrolia.dailyfreeinternetdata.activities.ProfileSignUp;
import com.velrolia.dailyfreeinternetdata.activities.SplashScreen;
import com.velrolia.dailyfreeinternetdata.activities.StartSignIn;
import com.velrolia.dailyfreeinternetdata.utils.PreferencesClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends Harness {

    /**
     * Resolving the manifest's launch intent, rather than naming the activity, makes every test
     * here fail if SplashScreen stops being the launcher entry.
     */
    private SplashScreen launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreen.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
    }

    @Test
    public void newUserGetsSignInAfterTwoSecondsAndNothingBefore() {
        SplashScreen splash = launch();
        // 1900 ms and then 200 ms more bracket the two-second delay: nothing may start before it,
        // and StartSignIn must start after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(StartSignIn.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void registeredUserGetsBalanceFromServerAndMainActivity() throws Exception {
        signUp("9000000001", "");
        // The expected 110 is main_api.php's balance: the sum of app_value in data.json over the
        // two reported installs, with nothing redeemed.
        install("com.example.quickrecharge");
        install("com.example.newsdaily");
        launch();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(110, new PreferencesClass(app).getBalance());
    }

    @Test
    public void registeredUserTheServerRefusesOrCannotReachStillGetsMainActivity() throws Exception {
        signUp("9000000001", "");
        PreferencesClass preferences = new PreferencesClass(app);
        // The server has no user with this token, so its user lookup fails and main_api.php
        // answers code 0; MainActivity must still follow.
        preferences.setUserToken("token-of-another-install");
        launch();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With the server stopped the request fails outright, and the second launch must still
        // reach MainActivity.
        backend.stop();
        launch();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void otherServerVersionGivesUpdateDialogWhoseSkipLeadsToMain() throws Exception {
        // Set before launch, so main_api.php answers a version that differs from the default the
        // harness starts with.
        backend.setAppVersion("2.0");
        signUp("9000000001", "");
        launch();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(app.getString(R.string.update_application_message)));
        // The dialog holds back navigation until its positive button is tapped.
        assertEquals(null, shadowOf(app).peekNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void registeredUserWithoutShareIdGetsSignUp() {
        // Tokens stored without a sign-up leave the share id unset, and that case routes to
        // ProfileSignUp.
        PreferencesClass preferences = new PreferencesClass(app);
        preferences.setandroidToken("install-1");
        preferences.setUserToken("token-1");
        launch();
        assertEquals(ProfileSignUp.class.getName(), nextStarted().getComponent().getClassName());
    }
}
