/*
 * Checks that a user inserted through one DbManager is read by a new DbManager on the same
 * Application, and that after deleteAllUser a new one finds none.
 */
package com.syvavel.phone.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;

import com.syvavel.phone.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbManagerTest {

    @Test
    public void storedUserOutlivesARestartUntilDeleted() {
        Application app = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setUser_id("u-1");
        new DbManager(app).insertUser(user);

        // A fresh instance models a restart, so the id must come from storage.
        DbManager restarted = new DbManager(app);
        assertEquals("u-1", restarted.dbUserId());

        restarted.deleteAllUser();
        assertNull(new DbManager(app).dbUserId());
    }
}
