/*
 * Runs the app through Driver and checks the first-run agreement, the user id DbManager stores,
 * and that the splash reaches MainActivity, also on restart and when the stored id is one the
 * server refuses.
 */
package com.syvavel.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvavel.phone.database.DbManager;
import com.syvavel.phone.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunAgreesAndReachesTheMainScreenWithANewUser() {
        Driver app = Driver.start();
        assertTrue(app.texts().contains("同意并继续"));
        app.tap("同意并继续");
        app.waitUntil("the main screen", () -> app.front().getClass().getSimpleName().equals("MainActivity"));
        // A new id is the letter u followed by six digits, e.g. u042137.
        assertTrue(DbManager.Companion.getINSTANCE().dbUserId().matches("u\\d{6}"));
    }

    @Test
    public void openedAgainItKeepsTheUserAndAsksNoAgreement() {
        Driver app = Driver.launch();
        String user = DbManager.Companion.getINSTANCE().dbUserId();
        app.restart();
        assertFalse(app.texts().contains("同意并继续"));
        app.waitUntil("the main screen", () -> app.front().getClass().getSimpleName().equals("MainActivity"));
        // An equal id after the restart shows that the stored user was kept rather than replaced.
        assertEquals(user, DbManager.Companion.getINSTANCE().dbUserId());
    }

    @Test
    public void aStoredUserTheServerRefusesStillLeavesTheSplash() {
        Driver app = Driver.launch();
        User user = DbManager.Companion.getINSTANCE().userInfo();
        user.user_id = "refused";
        // Deletes first, so the only stored user on restart is the copy whose id is refused.
        DbManager.Companion.getINSTANCE().deleteAllUser();
        DbManager.Companion.getINSTANCE().insertUser(user);
        app.restart();
        app.waitUntil("the main screen", () -> app.front().getClass().getSimpleName().equals("MainActivity"));
    }
}
