/*
 * These tests start activities with Robolectric and inspect CApplication directly. Ad, promote and
 * coin lists are set through its setters with hand-built items, and each test checks which entry a
 * query picks.
 */
package com.talrator.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.calbevik.common.CApplication;
import com.calbevik.common.ad.model.AdData;
import com.calbevik.common.model.ads.promote.PromoteActionList;
import com.calbevik.common.model.commonlist.CommonData;
import com.calbevik.common.util.SPUtils;
import com.talrator.sample.activity.GuideActivity;
import com.talrator.sample.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** App start (channel, front/back tracking, hot-start splash), the guide screens and CApplication's ad/promote/coin queries. */
public class AppStartTest extends AppTest {
    private static AdData ad(String name, int appStatus, int status, String adNo) {
        AdData ad = new AdData();
        ad.setName(name);
        ad.setAppStatus(appStatus);
        ad.setStatus(status);
        ad.setAdNo(adNo);
        // The scene id is the ad number with "s" in front, so "a1" gives "sa1".
        ad.setSceneNo("s" + adNo);
        return ad;
    }

    @Test
    public void appStartReadsChannelAndHotStartSplashClearsBackgroundFlag() {
        CApplication app = CApplication.getInstance();
        assertEquals("official", app.channel);
        AdData hot = ad("热启动开屏1", 1, 1, "b2");
        // The test expects an enabled hot-start splash entry ("热启动开屏") to make a return from the
        // background clear the flag.
        app.setAdDataList(List.of(hot));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(app.isFromBackground());
        main.pause().stop();
        assertTrue(app.isFromBackground());
        main.restart().resume();
        assertFalse(app.isFromBackground());

        // The list holds this same object, so switching it off here changes what the app sees. The
        // next return from the background then leaves the flag set.
        hot.setStatus(0);
        main.pause().stop().restart().resume();
        assertTrue(app.isFromBackground());
    }

    @Test
    public void guideGoesThroughItsStepsToMain() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, GuideActivity.class);
        // Fails if the manifest does not declare GuideActivity.
        assertNotNull(intent.resolveActivity(context.getPackageManager()));
        Activity guide = start(intent);
        TextView title = guide.findViewById(R.id.tv_guid_title);
        // The first three taps show the three titles in this order; the fourth tap finishes the
        // guide.
        for (String step : new String[]{"名师严选", "押题密卷", "题型多样"}) {
            guide.findViewById(R.id.btn_guide_next).performClick();
            assertEquals(step, title.getText().toString());
        }
        guide.findViewById(R.id.btn_guide_next).performClick();
        assertTrue(guide.isFinishing());
        assertTrue(next() instanceof MainActivity);
        assertEquals(true, SPUtils.getParam("isGuide", false));
    }

    @Test
    public void queriesTakeTheFirstMatchAndSkipSwitchedOffUnsetListsAndMembers() {
        CApplication app = CApplication.getInstance();
        // With no lists set, every query answers false, an empty id or 0.
        assertFalse(app.isShowAd("插屏") || app.isSDKOpen() || app.isOpenPromoteAction("1"));
        assertEquals("", app.getPlacementId("插屏") + app.getSceneId("插屏"));
        assertEquals(0, app.getCommonAmount("c1"));

        app.setAdDataList(List.of(ad("SDK", 1, 1, ""), ad("插屏", 1, 1, "a1"), ad("插屏", 1, 0, "a2"),
                ad("开屏", 0, 1, "a3"), ad("开屏", 1, 1, "a4"), ad("原生", 1, 0, "a5")));
        assertTrue(app.isSDKOpen() && app.isShowAd("插屏"));
        assertEquals("a1", app.getPlacementId("插屏"));
        assertEquals("sa1", app.getSceneId("插屏"));
        assertFalse(app.isShowAd("开屏") || app.isShowAd("原生") || app.isShowAd("激励"));
        assertEquals("", app.getPlacementId("激励"));
        SPUtils.setParam("isVip", true);
        // A saved isVip of true hides ads even when the entry is on.
        assertFalse(app.isShowAd("插屏"));
        app.setAdDataList(List.of(ad("SDK", 0, 1, ""), ad("SDK", 1, 1, "")));
        // Again the first "SDK" entry wins, so the later enabled one is ignored.
        assertFalse(app.isSDKOpen());

        PromoteActionList off = new PromoteActionList(), on = new PromoteActionList();
        off.setPromoteNo("1");
        on.setPromoteNo("1");
        on.setStatus(1);
        app.setPromoteActionLists(List.of(off, on));
        // Promotions work differently: an enabled entry later in the list still turns the number
        // on, despite the switched-off one before it.
        assertTrue(app.isOpenPromoteAction("1"));
        app.setPromoteActionLists(List.of(off));
        assertFalse(app.isOpenPromoteAction("1"));

        CommonData first = new CommonData(), second = new CommonData();
        first.setSceneId("c1");
        first.setAmount("5");
        second.setSceneId("c1");
        second.setAmount("7");
        app.setCommonDataList(List.of(first, second));
        // Amounts are strings parsed to numbers. The first "c1" entry wins, and an unknown scene
        // gives 0.
        assertEquals(5, app.getCommonAmount("c1"));
        assertEquals(0, app.getCommonAmount("c2"));
    }
}
