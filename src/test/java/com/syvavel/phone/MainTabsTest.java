/*
 * Checks under Robolectric that, after one launch, each of the main activity's five fragment pages
 * fills with its first content. page() picks a fragment by its position in the fragment manager's
 * list, so the indexes used here must follow the tab order. The home and limited rows, the task
 * lists and the profile all arrive over time and are awaited, while the chart page is read at
 * once.
 */
package com.syvavel.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.syvavel.phone.database.DbManager;
import com.syvavel.phone.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen's five tabs, each showing its first data from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * getFragments() lists only fragments already added, so an index past the end throws, and
     * getView() is null until the fragment has created its view.
     */
    static View page(Driver app, int index) {
        return ((MainActivity) app.front()).getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void eachTabShowsItsFirstData() {
        Driver app = Driver.launch();
        View home = page(app, 0);
        // The check waits for one known title before reading all texts, because texts() captures
        // the page only at the moment it is called.
        app.waitUntil("home rows", () -> StandIn.findByText(home, "饮食口味偏好调查") != null);
        String homeTexts = StandIn.texts(home);
        for (String recommended : new String[]{"日常出行习惯调查", "阅读与学习习惯调查", "运动健康小调查", "手机使用情况调查"}) {
            assertTrue(recommended, homeTexts.contains(recommended));
        }
        assertEquals(5, ((ViewGroup) home.findViewById(R.id.container)).getChildCount());
        assertEquals(3, ((ViewGroup) home.findViewById(R.id.cash_publish_card)).getChildCount());

        View limit = page(app, 1);
        app.waitUntil("limited rows", () -> ((ViewGroup) limit.findViewById(R.id.container)).getChildCount() == 2);
        assertTrue(StandIn.texts(limit).contains("剩余时间 : 01:"));

        View statics = page(app, 2);
        // This page is read without waiting, so the chart's first data set must already hold its
        // seven entries; if getData() were still null, the test would fail with a
        // NullPointerException.
        assertEquals(7, ((LineChart) statics.findViewById(R.id.line_chat)).getData().getDataSetByIndex(0).getEntryCount());

        View task = page(app, 3);
        app.waitUntil("task lists", () -> ((ViewGroup) task.findViewById(R.id.achi_container)).getChildCount() > 0);
        assertTrue(StandIn.texts(task).contains("首次登录"));
        assertTrue(StandIn.texts(task).contains("每天看视频领金币"));

        View info = page(app, 4);
        // The name is read once, before the wait, so the tab must show the name that was stored at
        // launch.
        String name = DbManager.Companion.getINSTANCE().userInfo().user_name;
        // contentEquals is used because getText() returns a CharSequence that need not be a
        // String.
        app.waitUntil("profile", () -> name.contentEquals(((TextView) info.findViewById(R.id.nick_name)).getText()));
    }
}
