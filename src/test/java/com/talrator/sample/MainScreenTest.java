/*
 * Exercises MainActivity on its own, built directly rather than reached through the launcher. The
 * tests cover tab switching, the exit on back press and the wheel's draw from saved options. They
 * also cover the rows on the 我的 tab that open feedback, the agreement pages and the membership
 * purchase. startMain builds a fresh activity before each test, after AppTest has started and
 * reset the backend. mine() switches tabs by tapping the visible label. Screens that a row starts
 * are built through next(), which waits for the started intent.
 */
package com.talrator.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calbevik.common.activity.VipActivity;
import com.calbevik.common.activity.WebActivity;
import com.calbevik.common.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talrator.sample.activity.EditActivity;
import com.talrator.sample.activity.FeedbackActivity;
import com.talrator.sample.activity.MainActivity;
import com.talrator.sample.fragment.HomeFragment;
import com.talrator.sample.fragment.MineFragment;
import com.talrator.sample.jy.AdJyUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.List;
import java.util.Set;

import stub.backend.Backend;

/** The main screen: its two tabs, the wheel, and the "我的" rows that open the secondary screens. */
public class MainScreenTest extends AppTest {
    /**
     * Kept so tests can drive the lifecycle; pause().resume() runs the activity's resume path
     * again.
     */
    private ActivityController<MainActivity> main;
    private MainActivity activity;

    @Before
    public void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        activity = main.get();
    }

    /**
     * tap climbs from the TextView showing 我的 to its nearest clickable ancestor, so it works
     * whichever view holds the label.
     */
    private View mine() {
        tap(activity.getWindow().getDecorView(), "我的");
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void tabsSwitchAndBackPressExits() {
        // Index 0 is expected to be the home tab and 1 the mine tab, with only home visible at
        // start.
        List<Fragment> tabs = activity.getSupportFragmentManager().getFragments();
        Fragment home = tabs.get(0), mine = tabs.get(1);
        assertTrue(home instanceof HomeFragment && mine instanceof MineFragment);
        assertTrue(home.isVisible() && !mine.isVisible());
        mine();
        assertTrue(mine.isVisible() && !home.isVisible());
        // A back press on main is expected to end the process. A manager that refuses the exitVM
        // permission turns that exit into a SecurityException the test can catch, instead of
        // stopping the test JVM.
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
                if (perm.getName().startsWith("exitVM")) {
                    throw new SecurityException("exit");
                }
            }
        });
        boolean exited = false;
        try {
            activity.onBackPressed();
        } catch (SecurityException e) {
            exited = true;
        } finally {
            // The previous manager is restored in finally, even if the back press throws something
            // else, so later tests are not affected.
            System.setSecurityManager(system);
        }
        assertTrue(exited && activity.isFinishing());
    }

    @Test
    public void wheelDrawsFromTheOptionsSavedEachTimeItShows() {
        TextView res = activity.findViewById(R.id.tv_res);
        activity.findViewById(R.id.btn_start).performClick();
        // With no saved options, start shows 请先添加选项 instead of a draw.
        assertEquals("请先添加选项", res.getText().toString());
        activity.findViewById(R.id.edit).performClick();
        assertTrue(next() instanceof EditActivity);
        List<String> options = List.of("吃面", "吃饭");
        // Writes the options straight to the listString preference as a JSON array, the same form
        // ScreensTest sees EditActivity save.
        SPUtils.setParam("listString", new Gson().toJson(options));
        // Showing the activity again must reload the list, so the draw has to be one of the two
        // options.
        main.pause().resume();
        activity.findViewById(R.id.btn_start).performClick();
        assertTrue(options.contains(res.getText().toString()));
    }

    @Test
    public void feedbackNeedsContentThenReachesTheBackend() {
        mine().findViewById(R.id.ll_user_feedback).performClick();
        FeedbackActivity feedback = next();
        // With empty fields, submission must be refused with a toast and nothing may reach the
        // backend.
        feedback.findViewById(R.id.tv_submit_feedback).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.feedback().isEmpty());
        ((EditText) feedback.findViewById(R.id.edt_feedback_title)).setText("太慢");
        ((EditText) feedback.findViewById(R.id.edt_feedback_constract)).setText("13800000000");
        ((EditText) feedback.findViewById(R.id.edt_feedback_content)).setText("转盘转得太慢");
        feedback.findViewById(R.id.tv_submit_feedback).performClick();
        // The screen finishes once the backend answers; submitFeedback stores the body only when
        // its feedback field is not blank.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = Backend.feedback().get(0);
        // The three inputs are expected in the request body as title, phone and feedback.
        assertEquals(List.of("太慢", "13800000000", "转盘转得太慢"), List.of(sent.get("title").getAsString(),
                sent.get("phone").getAsString(), sent.get("feedback").getAsString()));
        assertEquals(Set.of(), Backend.cleartext);
        // Returning from a secondary screen leaves backFromSec set; the next resume of main is
        // expected to clear it.
        assertTrue(AdJyUtils.INSTANCE.getBackFromSec());
        main.pause().resume();
        assertFalse(AdJyUtils.INSTANCE.getBackFromSec());
    }

    @Test
    public void agreementRowsOpenTheirPages() {
        View tab = mine();
        for (String title : new String[]{"用户协议", "隐私政策"}) {
            // The 用户协议 title maps to the agreement row and the 隐私政策 title to the privacy row.
            tab.findViewById(title.equals("用户协议") ? R.id.ll_user_agreement : R.id.ll_user_privacy).performClick();
            WebActivity web = next();
            assertEquals(title, ((TextView) web.findViewById(com.calbevik.common.R.id.tv_title)).getText().toString());
            String url = web.getIntent().getStringExtra("url");
            assertTrue(url.startsWith("http"));
            // The web view must load exactly the URL the intent carried under url.
            assertEquals(url, shadowOf((WebView) web.findViewById(com.calbevik.common.R.id.webview1)).getLastLoadedUrl());
        }
    }

    @Test
    public void buyingMembershipWithoutWeChatFails() {
        mine().findViewById(R.id.ll_to_buy_vip).performClick();
        VipActivity vip = next();
        vip.findViewById(com.calbevik.common.R.id.btn_buy_vip).performClick();
        // Buying is expected to fail in the test environment with 支付未成功 and leave isVip at its
        // default of false.
        assertEquals("支付未成功", ShadowToast.getTextOfLatestToast());
        assertEquals(false, SPUtils.getParam("isVip", false));
    }
}
