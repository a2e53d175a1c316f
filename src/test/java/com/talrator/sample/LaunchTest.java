package com.talrator.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.calbevik.common.R;
import com.talrator.sample.activity.MainActivity;
import com.talrator.sample.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.Backend;

public class LaunchTest extends AppTest {
    @Test
    public void launchChainReachesMainAndReportsActivationOnce() {
        Activity welcome = launch();
        assertTrue(welcome instanceof WelcomeActivity);
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tv_agree).performClick();
        assertTrue(next() instanceof MainActivity);
        assertEquals(1, Backend.activations().size());

        Activity again = launch();
        assertTrue(next() instanceof MainActivity);
        assertEquals(1, Backend.activations().size());
    }
}
