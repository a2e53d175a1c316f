/*
 * Starts single screens straight from an explicit intent and drives them through their visible
 * text. It covers EditActivity's option list with its input and delete-confirmation dialogs, the
 * counter in TestActivity and AboutActivity. Dialog views are searched under the activity's decor
 * view and polled for, since they appear only after the click.
 */
package com.talrator.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calbevik.common.util.SPUtils;
import com.talrator.sample.activity.AboutActivity;
import com.talrator.sample.activity.EditActivity;
import com.talrator.sample.activity.TestActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Screens started by their intent: option editing with DialogX, the counter and the about page. */
public class ScreensTest extends AppTest {
    private static <T extends Activity> T open(Class<T> cls) {
        return start(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * Opens a fresh EditActivity, presses add, then waits for the input dialog's EditText before
     * filling it and tapping 确定. It does not wait for the result, so callers poll for it.
     */
    private static EditActivity addOption(String text) {
        EditActivity edit = open(EditActivity.class);
        edit.findViewById(R.id.add).performClick();
        View decor = edit.getWindow().getDecorView();
        waitFor(() -> find(decor, EditText.class, null) != null);
        find(decor, EditText.class, null).setText(text);
        tap(decor, "确定");
        return edit;
    }

    /**
     * True when any TextView under the rv list shows exactly the text.
     */
    private static boolean shows(Activity activity, String text) {
        return find(activity.findViewById(R.id.rv), TextView.class, text) != null;
    }

    @Test
    public void addedOptionPersistsAndGoesAfterConfirmedDelete() {
        EditActivity edit = addOption("吃面");
        waitFor(() -> shows(edit, "吃面"));
        // Options are saved under listString as a JSON array, here with one entry.
        assertEquals("[\"吃面\"]", SPUtils.getParam("listString", ""));
        // A second EditActivity must read the saved list back.
        EditActivity again = open(EditActivity.class);
        waitFor(() -> shows(again, "吃面"));
        // Tapping an entry asks 确定要删除吗; only after confirming does it leave the list and the saved
        // array become [].
        tap(again.findViewById(R.id.rv), "吃面");
        View decor = again.getWindow().getDecorView();
        waitFor(() -> find(decor, TextView.class, "确定要删除吗") != null);
        tap(decor, "确定");
        waitFor(() -> !shows(again, "吃面"));
        assertEquals("[]", SPUtils.getParam("listString", ""));
    }

    @Test
    public void emptyOptionIsRefused() {
        addOption("");
        assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
        // Nothing is saved, so listString is still unset and the default empty string comes back.
        assertEquals("", SPUtils.getParam("listString", ""));
    }

    @Test
    public void counterRisesByOnePerTap() {
        TestActivity test = open(TestActivity.class);
        // The counter is the first TextView showing 0; each tap must raise it by one, to 1 and
        // then 2.
        TextView count = find(test.findViewById(android.R.id.content), TextView.class, "0");
        for (String n : new String[]{"1", "2"}) {
            test.findViewById(R.id.test).performClick();
            waitFor(() -> n.contentEquals(count.getText()));
        }
    }

    @Test
    public void aboutShowsVersionAndBackImageCloses() {
        AboutActivity about = open(AboutActivity.class);
        View content = about.findViewById(android.R.id.content);
        waitFor(() -> find(content, TextView.class, "版本号: V1.0 沪ICP备19031473号-25A") != null);
        // The first ImageView under the content is taken as the back image, and clicking it must
        // finish the screen.
        find(content, ImageView.class, null).performClick();
        assertTrue(about.isFinishing());
    }
}
