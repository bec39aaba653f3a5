/*
 * Covers the sign-in and sign-up forms. StartSignIn, reached from the splash screen, refuses an
 * empty number and hands the signed-in number to ProfileSignUp. ProfileSignUp flags an empty field
 * and leaves the user unregistered. A full sign-up stores the server's ids and the partner-app
 * catalogue, and a second sign-up with a taken number is refused with the server's message. The
 * expected ids follow BackendServer's numbering of users in sign-up order.
 */
package com.velrolia.dailyfreeinternetdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.velrolia.dailyfreeinternetdata.activities.ProfileSignUp;
import com.velrolia.dailyfreeinternetdata.activities.SplashScreen;
import com.velrolia.dailyfreeinternetdata.activities.StartSignIn;
import com.velrolia.dailyfreeinternetdata.auth.ResultCodes;
import com.velrolia.dailyfreeinternetdata.dbcontrollers.DBControllerMetadata;
import com.velrolia.dailyfreeinternetdata.utils.PreferencesClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SignInUpTest extends Harness {

    @Test
    public void signInRefusesAnEmptyNumberThenSignsTheNumberInAndOpensSignUpWithIt() {
        Robolectric.buildActivity(SplashScreen.class).setup();
        // Two seconds is the splash delay, after which an unregistered user is sent to
        // StartSignIn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        StartSignIn signIn = startNext(StartSignIn.class);

        signIn.findViewById(R.id.sign_in_button).performClick();
        // An empty number sets an error on the phone field and keeps sign-in open.
        assertNotNull(((EditText) signIn.findViewById(R.id.sign_in_phone)).getError());
        assertFalse(signIn.isFinishing());

        fill(signIn, R.id.sign_in_phone, "9000000001");
        signIn.findViewById(R.id.sign_in_button).performClick();
        assertTrue(signIn.isFinishing());
        // A filled number finishes sign-in with ResultCodes.OK, and FirebaseAuth's current user
        // holds that number.
        assertEquals(ResultCodes.OK, shadowOf(signIn).getResultCode());
        assertEquals("9000000001", FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
        ProfileSignUp signUp = startNext(ProfileSignUp.class);
        assertEquals("9000000001", ((EditText) signUp.findViewById(R.id.sign_up_mobile)).getText().toString());
    }

    @Test
    public void signUpRefusesAnEmptyFieldOnThatField() {
        ProfileSignUp signUp = Robolectric.buildActivity(ProfileSignUp.class).setup().get();
        // Email is left empty; the error must land on the email field only, not on the filled
        // password field.
        fill(signUp, R.id.sign_up_first_name, "Asha");
        fill(signUp, R.id.sign_up_last_name, "Rao");
        fill(signUp, R.id.sign_up_mobile, "9000000001");
        fill(signUp, R.id.sign_up_password, "secret1");
        signUp.findViewById(R.id.sign_up_button).performClick();
        assertNotNull(((EditText) signUp.findViewById(R.id.sign_up_email)).getError());
        assertNull(((EditText) signUp.findViewById(R.id.sign_up_password)).getError());
        // Idling lets any queued work run; the user must still not be registered afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new PreferencesClass(app).isRegisteredUser());
    }

    @Test
    public void signUpMakesTheUserKeepsProfileAndTokensAndFillsTheCatalogue() {
        String shareId = signUp("9000000001", "");
        PreferencesClass preferences = new PreferencesClass(app);
        assertTrue(preferences.isRegisteredUser());
        // The backend's first user gets user_id 1 and share id "DFD" + (1000 + 0 + 1) = DFD1001,
        // because no user is stored before it.
        assertEquals("DFD1001", shareId);
        assertEquals("1", preferences.getUserId());
        assertEquals("Asha", preferences.getFirst_name());
        assertEquals("9000000001", preferences.getPhoneNumber());
        // The server sends its catalogue rows with status 0 for every package the user has not
        // reported, so with nothing installed the first row reads 0.
        assertEquals(3, new DBControllerMetadata(app).getAllSubCategories().size());
        assertEquals("0", new DBControllerMetadata(app).getAllSubCategories().get(0).get("status"));
    }

    @Test
    public void aNumberAlreadySignedUpIsRefusedAndTheFormStays() {
        signUp("9000000001", "");
        ProfileSignUp again = Robolectric.buildActivity(ProfileSignUp.class).setup().get();
        fill(again, R.id.sign_up_first_name, "Ravi");
        fill(again, R.id.sign_up_last_name, "Kumar");
        fill(again, R.id.sign_up_mobile, "9000000001");
        fill(again, R.id.sign_up_email, "ravi@example.com");
        fill(again, R.id.sign_up_password, "secret2");
        again.findViewById(R.id.sign_up_button).performClick();
        // sign_up.php answers code 2 with this message for a number already in its users, and the
        // app shows it as a toast.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This number is already signed up", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        // The stored profile still holds the first user's name, so the refused sign-up overwrote
        // nothing.
        assertEquals("Asha", new PreferencesClass(app).getFirst_name());
    }
}
