package com.velrolia.dailyfreeinternetdata;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start (not a test): launches the manifest's launcher activity under Robolectric against the
 * backend replacement, follows each activity the app opens until it settles, and prints the
 * activity on top and the texts it shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends Harness {

    @Test
    public void start() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top = null;
        while (intent != null) {
            top = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            long deadline = System.currentTimeMillis() + 3000;
            while ((intent = shadowOf(app).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
        }
        System.out.println("backend: " + backend.url());
        System.out.println("on top: " + top.getClass().getSimpleName());
        for (String text : texts(top.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
