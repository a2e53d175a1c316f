/*
 * Launches the app as a phone would and follows each screen it starts until no new one starts
 * within about 3 s. It then prints the visible texts of the front screen and of any showing
 * dialog. Both are rendered into target/screen.png, with native graphics mode drawing real pixels
 * into the bitmap. It runs as a JUnit test but asserts nothing itself.
 */
package com.talrator.sample;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/** Not a test: starts the app as a phone does, prints the screen in front and saves it as target/screen.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        Activity front = launch();
        // Each intent the app starts is built into the new front activity; the loop ends when
        // settle returns null.
        for (Intent next; (next = settle()) != null; ) {
            front = start(next);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("In front: " + front.getClass().getName());
        print(front.getWindow().getDecorView());
        // Only a dialog that is still showing is drawn on top; a dismissed latest dialog is
        // ignored.
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (top != null) {
            System.out.println("Dialog: " + dialog.getClass().getName());
            print(top);
        }
        View root = front.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (top != null) {
            // A half-transparent black layer (alpha 0x80 of 255) dims the screen. The dialog is
            // then drawn centred: a 1080 by 1920 root and an 800 by 600 dialog give an offset of
            // 140, 660.
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The target folder must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    /** Lets the app run for up to 3 s; gives the next screen it starts, or null once it settles. */
    private static Intent settle() {
        // Up to 30 rounds of 100 ms of looper time, about 3 s in all.
        for (int i = 0; i < 30; i++) {
            waitFor(() -> true);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private static void print(View view) {
        // Only shown TextViews with non-empty text are printed, indented, in depth-first order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
