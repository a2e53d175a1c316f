/*
 * Each test starts a fresh MainActivity on that tab and drives the dialogs by clicking view ids.
 * It then waits with waitFor until the stub Backend and the screen agree, and asserts on texts,
 * SPUtils values and Backend's user records.
 */
package com.talrator.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calbevik.common.util.SPUtils;
import com.google.gson.JsonObject;
import com.kkdzhuanpzuojd.yinkouyxian.R;
import com.talrator.sample.activity.MainActivity;
import com.talrator.sample.fragment.MineFragment;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

import stub.backend.Backend;

/** The "我的" tab against the backend: visitor login, agreement tick, QQ binding, logout, deletion, membership row. */
public class AccountTest extends AppTest {
    /**
     * The toast every login entry must show while the agreement is not ticked.
     */
    private static final String AGREE = "请阅读并同意用户协议与用户协议";
    private ActivityController<MainActivity> main;
    private MineFragment mine;

    @Before
    public void openMineTab() {
        // Clears any QQ test account left by an earlier test, so QQ login fails unless a test sets
        // one.
        Tencent.setTestAccount(null);
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        ((ViewGroup) ((ViewGroup) main.get().findViewById(R.id.navigationBar)).getChildAt(1)).getChildAt(1).performClick();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment && f.isVisible()) {
                mine = (MineFragment) f;
            }
        }
    }

    private <T extends View> T v(int id) {
        return mine.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) v(id)).getText().toString();
    }

    private Dialog open(int entry) {
        v(entry).performClick();
        // Returns whichever dialog was shown last, so call it right after the click that opens the
        // dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static void tap(Dialog dialog, int... ids) {
        for (int id : ids) {
            dialog.findViewById(id).performClick();
        }
    }

    private JsonObject visitor() {
        Dialog login = open(R.id.ll_to_login);
        tap(login, R.id.img_privacy, R.id.tv_tourist_login);
        waitFor(() -> !login.isShowing());
        waitFor(() -> v(R.id.tv_vip_type).getVisibility() == View.VISIBLE);
        // Takes the first stored user, which is the new visitor only while the backend holds
        // exactly one user.
        return Backend.users().values().iterator().next();
    }

    private void confirm(int entry, String toast) {
        tap(open(entry), R.id.tv_dialog_enter);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void visitorLoginShowsProfile() {
        JsonObject user = visitor();
        assertEquals("YK", user.get("loginChannel").getAsString());
        assertEquals(user.get("nickName").getAsString(), text(R.id.tv_user_nickname));
        assertEquals("ID:" + user.get("userNumber").getAsString(), text(R.id.tv_user_id));
        assertFalse(SPUtils.getParam("token", "").toString().isEmpty());
        assertEquals(Set.of(), Backend.cleartext);
    }

    @Test
    public void loginWithoutAgreementOrQqAccountSendsNothing() {
        Dialog login = open(R.id.ll_to_login);
        for (int id : new int[]{R.id.tv_tourist_login, R.id.ll_login_qq, R.id.ll_login, R.id.img_privacy}) {
            // Resetting clears the last toast, so each assertion sees only this round's toast, or
            // null if none appeared.
            ShadowToast.reset();
            // For the agreement box, the test ticks and unticks it before trying visitor login, so
            // two taps must leave it unticked.
            tap(login, id == R.id.img_privacy ? new int[]{id, id, R.id.tv_tourist_login} : new int[]{id});
            assertEquals(AGREE, ShadowToast.getTextOfLatestToast());
        }
        tap(login, R.id.img_privacy, R.id.ll_login_qq);
        // With the agreement ticked but no QQ test account set, the app reports a login failure
        // ("登录失败").
        waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        // Waits another half second so a late request would have time to reach the backend before
        // the test checks that it stays empty.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertTrue(Backend.users().isEmpty());
        assertTrue(login.isShowing());
    }

    @Test
    public void visitorBindsQq() throws Exception {
        JsonObject user = visitor();
        Dialog bind = open(R.id.tv_vip_type);
        assertEquals("绑定QQ", ((TextView) bind.findViewById(R.id.tv_qq_login)).getText().toString());
        Tencent.setTestAccount(new JSONObject().put("ret", 0).put("openid", "QQ-OPEN-1").put("access_token", "qq-at")
                .put("expires_in", 7776000).put("nickname", "小明").put("figureurl", "1").put("city", "深圳")
                .put("province", "广东").put("gender_type", "男"));
        tap(bind, R.id.img_privacy, R.id.ll_login_qq);
        waitFor(() -> !bind.isShowing());
        assertEquals(1, Backend.users().size());
        // Asserts on the record fetched before binding, so the backend must update that same user
        // rather than add a new one.
        assertEquals("QQ", user.get("loginChannel").getAsString());
        assertEquals("QQ-OPEN-1", user.get("openId").getAsString());
        assertEquals("小明", text(R.id.tv_user_nickname));
        assertEquals(Set.of(), Backend.cleartext);
    }

    @Test
    public void logoutEndsTheToken() {
        visitor();
        String token = SPUtils.getParam("token", "").toString();
        confirm(R.id.ll_login_out, "退出成功");
        assertEquals("未登录", text(R.id.tv_user_nickname));
        assertEquals("", SPUtils.getParam("token", ""));
        visitor();
        assertEquals(View.VISIBLE, v(R.id.ll_login_out).getVisibility());
        assertEquals(View.VISIBLE, v(R.id.ll_delete_user).getVisibility());
        // Restores the token from before the logout. The backend now rejects it, so the app shows
        // the expired-login toast.
        SPUtils.setParam("token", token);
        confirm(R.id.ll_login_out, "登录已失效，请重新登录");
    }

    @Test
    public void deleteAccountRemovesUser() {
        visitor();
        confirm(R.id.ll_delete_user, "注销成功");
        assertTrue(Backend.users().isEmpty());
        assertEquals("", SPUtils.getParam("nickname", ""));
        assertEquals("未登录", text(R.id.tv_user_nickname));
    }

    @Test
    public void membershipRowFollowsBackendAndShortEndTimeIsNone() {
        String number = visitor().get("userNumber").getAsString();
        Backend.setVip(number, "2030-01-31 12:00:00");
        // Pausing and resuming is how the test makes the tab reload the membership from the
        // backend.
        main.pause().resume();
        // Only the date part of "2030-01-31 12:00:00" is shown, followed by "到期" (expires).
        waitFor(() -> "2030-01-31到期".equals(text(R.id.tv_vip_date)) && v(R.id.tv_vip_date).getVisibility() == View.VISIBLE);
        assertEquals("立即续费", text(R.id.tv_vip));
        assertEquals(View.GONE, v(R.id.native_ad_view).getVisibility());
        assertEquals(true, SPUtils.getParam("isVip", false));
        // A date-only end time is expected to count as no membership: the date row turns INVISIBLE
        // and isVip becomes false.
        Backend.setVip(number, "2030-01-31");
        main.pause().resume();
        waitFor(() -> v(R.id.tv_vip_date).getVisibility() == View.INVISIBLE);
        assertEquals(false, SPUtils.getParam("isVip", false));
    }
}
