package com.velrolia.dailyfreeinternetdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.velrolia.dailyfreeinternetdata.activities.MainActivity;
import com.velrolia.dailyfreeinternetdata.activities.ProfileSignUp;
import com.velrolia.dailyfreeinternetdata.dbcontrollers.DBControllerMetadata;
import com.velrolia.dailyfreeinternetdata.utils.AppController;
import com.velrolia.dailyfreeinternetdata.utils.PreferencesClass;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Starts the backend replacement for each test, points the app at it, and drives the main looper
 * while the app's requests come back.
 */
public abstract class Harness {
    protected BackendServer backend;
    protected Application app;

    /** The URL of every request the app queued, before the queue sends it to the backend. */
    protected final List<String> requested = new ArrayList<>();

    @Before
    public void startBackend() throws IOException {
        app = RuntimeEnvironment.getApplication();
        backend = new BackendServer(Integer.getInteger("backend.port", 0), System.getProperty("backend.version", "1.0"));
        System.setProperty("backend.url", backend.url());
        AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                requested.add(request.getUrl());
            }
        });
    }

    @After
    public void stopBackend() {
        AppController.getInstance().getRequestQueue().stop();
        backend.stop();
        for (String url : requested) {
            assertTrue(url, url.startsWith("https://"));
        }
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started, once it has started one. */
    protected Intent nextStarted() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the next activity the app started, which must be of this class. */
    protected <T extends Activity> T startNext(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Signs a user up through ProfileSignUp, as a new user does, and returns the share id. */
    protected String signUp(String number, String referrer) {
        ProfileSignUp signUp = Robolectric.buildActivity(ProfileSignUp.class).setup().get();
        fill(signUp, R.id.sign_up_first_name, "Asha");
        fill(signUp, R.id.sign_up_last_name, "Rao" + number.charAt(number.length() - 1));
        fill(signUp, R.id.sign_up_mobile, number);
        fill(signUp, R.id.sign_up_email, "asha@example.com");
        fill(signUp, R.id.sign_up_password, "secret1");
        fill(signUp, R.id.sign_up_referrer, referrer);
        signUp.findViewById(R.id.sign_up_button).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        return new PreferencesClass(app).getShareid();
    }

    /**
     * Delivers PACKAGE_ADDED to the receivers the manifest registers for it, as Android does
     * (Robolectric's own delivery drops a manifest filter's data scheme, so it matches no intent
     * that carries a package).
     */
    protected void packageAdded(String packageName) throws Exception {
        Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, intent);
        }
    }

    /** Reports an install of a catalogue app and waits until the app marks it done. */
    protected void install(String packageName) throws Exception {
        packageAdded(packageName);
        waitFor(() -> {
            for (HashMap<String, String> row : new DBControllerMetadata(app).getAllSubCategories()) {
                if (row.get("package_name").equals(packageName)) {
                    return row.get("status").equals("1");
                }
            }
            return false;
        });
    }

    protected static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Every text the view shows, depth first. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
