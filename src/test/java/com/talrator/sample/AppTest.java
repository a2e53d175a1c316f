package com.talrator.sample;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.backend.Backend;

/** Base of the app's tests: the backend replacement on 127.0.0.1, reached through the proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Backend.start returns at once after its first run, so the servers and proxy settings outlive
     * single tests; reset still gives each test fresh state and config.
     */
    @Before
    public void startBackend() {
        Backend.start();
        Backend.reset();
    }

    /** Runs the main looper, its clock moving on, until done holds (at most about 10 s). */
    public static void waitFor(BooleanSupplier done) {
        for (int i = 0; !done.getAsBoolean(); i++) {
            // 400 rounds move the looper clock 20 s (400 × 50 ms) and sleep 10 s for real (400 ×
            // 25 ms); past that, the test fails.
            assertTrue(i < 400);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep gives work on other threads, such as backend calls, time to
                // finish between idles.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the screen that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // Only explicit intents work: one with no component gives null here and throws.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The manifest's MAIN/LAUNCHER activity, started through its intent. */
    public static <T extends Activity> T launch() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Waits for the next screen that the app starts, then starts it. */
    public static <T extends Activity> T next() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the array keeps it for start.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** The first view under root (depth first) of the type, showing text when text is given. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type, String text) {
        // A null text matches any view of the type; a given text matches only a TextView showing
        // exactly that text.
        if (type.isInstance(root) && (text == null || root instanceof TextView && text.contentEquals(((TextView) root).getText()))) {
            return (T) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text shown under root as a finger would: the nearest clickable view holding it. */
    public static void tap(View root, String text) {
        View view = find(root, TextView.class, text);
        // The text must be found and some ancestor must be clickable, or this walk throws.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
