/*
 * Drives the app from its launcher through the privacy dialog to MainActivity and checks what the
 * backend recorded along the way. AppTest starts and resets the backend before each test, so its
 * activations, config and failing set begin fresh in every test. launchToMain is the shared path:
 * launch, accept the privacy dialog if one is showing, then wait for the started screen and build
 * it. Tests change Backend.config() or Backend.failing before launching to steer the answers the
 * app gets. A path in failing is answered with HTTP 500 before any routing.
 */
package com.talrator.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.calbevik.common.CApplication;
import com.calbevik.common.R;
import com.calbevik.common.dialog.UpdateDialog;
import com.calbevik.common.view.dialog.PrivacyPolicyDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talrator.sample.activity.MainActivity;
import com.talrator.sample.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

import stub.backend.Backend;

/** The launch screen's privacy dialog and request chain (with its error paths and cold-start splash), and the main screen's update dialog. */
public class LaunchTest extends AppTest {
    /**
     * Clicks agree only when the latest dialog is a privacy dialog and is still showing, so this
     * works both on a first launch and after consent was given earlier in the same test.
     */
    private static MainActivity launchToMain() {
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof PrivacyPolicyDialog && dialog.isShowing()) {
            dialog.findViewById(R.id.tv_agree).performClick();
        }
        return next();
    }

    @Test
    public void launchChainReachesMainAndReportsActivationOnce() {
        // On a first launch the launcher is expected to be WelcomeActivity with the privacy dialog
        // on top.
        Activity welcome = launch();
        assertTrue(welcome instanceof WelcomeActivity);
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tv_agree).performClick();
        assertTrue(next() instanceof MainActivity);
        // The backend keeps one activation per distinct packageName|oaid|iphoneName|iphoneNumber
        // key, so exactly one call has been recorded.
        assertEquals(1, Backend.activations().size());

        // A second launch must leave the count at 1: either no call is made, or the duplicate key
        // adds nothing to the set.
        Activity again = launch();
        assertTrue(next() instanceof MainActivity);
        assertEquals(1, Backend.activations().size());
    }

    @Test
    public void privacyDialogReturnsUntilAcceptedAndRefusingLeaves() {
        Activity refused = launch();
        Dialog first = ShadowDialog.getLatestDialog();
        // Disagreeing is expected to finish the launcher without going on.
        first.findViewById(R.id.tv_disagree).performClick();
        assertTrue(refused.isFinishing());

        launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The refused dialog must not be reused; the next launch shows a new one.
        assertNotSame(first, privacy);
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tv_agree).performClick();
        assertTrue(next() instanceof MainActivity);

        launch();
        // Once consent is given, a further launch shows no new dialog, so the accepted one is
        // still the latest.
        assertSame(privacy, ShadowDialog.getLatestDialog());
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void failedRequestsStillReachMainAndFailedActivationIsReportedAgain() {
        // The activation path now gets HTTP 500, so nothing is stored, yet the app must still open
        // the SDK and reach main.
        Backend.failing.add("advertisementController/user/active");
        launchToMain();
        assertTrue(Backend.activations().isEmpty());
        assertTrue(CApplication.getInstance().isSDKOpen());

        Backend.failing.clear();
        // With only the configuration list failing, the activation that failed above is sent again
        // and now recorded, giving exactly 1.
        Backend.failing.add("advertising/configuration/list");
        launchToMain();
        assertEquals(1, Backend.activations().size());

        Backend.failing.clear();
        // A failing ad list must not block the chain; launchToMain's next() fails the test if main
        // never starts.
        Backend.failing.add("app/common/getAdvertOaid");
        launchToMain();
    }

    @Test
    public void coldStartSplashWithNoFillStillReachesMain() {
        // route serves this array for getAdvertOaid under appId 10001, so setting status 1 here is
        // what the app receives for the cold-start splash.
        for (JsonElement ad : Backend.config().getAsJsonObject("ads").getAsJsonArray("10001")) {
            if (ad.getAsJsonObject().get("name").getAsString().equals("冷启动开屏1")) {
                ad.getAsJsonObject().addProperty("status", 1);
            }
        }
        launchToMain();
        assertTrue(CApplication.getInstance().isShowAd("冷启动开屏1"));
    }

    @Test
    public void updateDialogOpensUrlAndForcedUpdateOnlyExits() {
        // With versionCode 2, getPromote answers 有新版本 with the version object minus versionCode
        // whenever appVersion is below 2 (a missing appVersion counts as 0).
        JsonObject version = Backend.config().getAsJsonObject("versions").getAsJsonObject("10001");
        version.addProperty("versionCode", 2);
        MainActivity main = launchToMain();
        // The dialog follows an asynchronous request, so the test polls for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("新版本已发布", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.btn_update).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://app-api.example/download/app.apk"), view.getData());
        // Without isForce the dialog can be cancelled, and cancel only closes it; main keeps
        // running.
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // The config object is edited in place, so the second launch gets isForce 1 together with
        // versionCode 2.
        version.addProperty("isForce", 1);
        MainActivity forced = launchToMain();
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog force = ShadowDialog.getLatestDialog();
        assertTrue(force instanceof UpdateDialog && force.isShowing());
        assertFalse(shadowOf(force).isCancelable());
        force.findViewById(R.id.btn_cancel).performClick();
        // Cancelling a forced update must finish both MainActivity instances started in this test.
        assertTrue(forced.isFinishing() && main.isFinishing());
        // handle adds a path to cleartext for each request that arrived without a TLS handshake,
        // so an empty set means every call here went through the HTTPS proxy tunnel.
        assertEquals(Set.of(), Backend.cleartext);
    }

    @Test
    public void promoteSwitchesShowEntranceImageAndWebView() {
        // configuration/list returns the object under appId 10001 and then the request's
        // channelCode; the test expects the app to ask with the channel official.
        JsonObject promote = Backend.config().getAsJsonObject("promote").getAsJsonObject("10001").getAsJsonObject("official");
        promote.addProperty("entranceSwitch", 1);
        promote.addProperty("mediaSwitch", 1);
        promote.addProperty("putLink", "http://api.example/promote");
        MainActivity main = launchToMain();
        assertEquals(View.VISIBLE, main.findViewById(com.talrator.sample.R.id.img_start_webView).getVisibility());
        WebView web = main.findViewById(com.talrator.sample.R.id.webview);
        assertEquals("http://api.example/promote", shadowOf(web).getLastLoadedUrl());
    }
}
