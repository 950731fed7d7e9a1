package com.syvavel.phone;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvavel.phone.database.DbManager;
import com.syvavel.phone.view.activity.LogoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        StandIn.server();
    }

    @Test
    public void firstRunAgreesAndReachesTheMainScreenWithANewUser() {
        Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        StandIn.findByText(StandIn.dialogView(), "同意并继续").performClick();

        StandIn.waitUntil("MainActivity", () -> Shadows.shadowOf(logo).getNextStartedActivity() != null);
        assertNotNull(DbManager.Companion.getINSTANCE().userInfo());
        assertTrue(DbManager.Companion.getINSTANCE().dbUserId().matches("u\\d{6}"));
    }
}
