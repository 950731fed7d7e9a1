/*
 * Covers the two ranking screens and sharing from them, the new-user red packet paid after a
 * video, and the turn-taking cash-out cards on the home tab. home() here does not close the red
 * packet, because one test taps it. After sharing, the task tab must offer the share reward, and
 * the credit ranking must list as many rows as the gold ranking.
 */
package com.syvavel.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavel.phone.database.DbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rankings with sharing, the new-user red packet and the rotating cash-out cards of the home tab. */
@RunWith(RobolectricTestRunner.class)
public class RankingAndRewardTest {

    private static Driver home() {
        Driver app = Driver.launch();
        app.waitUntil("home rows", () -> StandIn.findByText(app.window(), "运动健康小调查") != null);
        return app;
    }

    @Test
    public void rankingsListTheServersUsersAndShareGoesToWeChatOrTheShareSheet() {
        Driver app = home();
        app.tap("金币排行榜");
        app.waitUntil("the gold ranking", () -> app.front().getClass().getSimpleName().equals("PhbActivity"));
        assertTrue(app.texts().contains("金币排行榜"));
        RecyclerView list = app.front().findViewById(R.id.listview);
        // A row's name and gold are separate TextViews, so in texts() they appear on consecutive
        // lines.
        app.waitUntil("the other players", () -> app.texts().contains("小明\n12000金币"));
        // The row count is kept so the credit ranking can be checked for the same number of users.
        int rows = list.getAdapter().getItemCount();

        app.tap("share");
        app.tap("微信好友");
        app.pass(1000);
        app.tap("share");
        app.tap("更多");
        app.pass(300);
        // The "more" choice must start a chooser intent; the last entry of app.elsewhere is the
        // intent it sent.
        assertEquals(Intent.ACTION_CHOOSER, app.elsewhere.get(app.elsewhere.size() - 1).getAction());

        app.back();
        app.waitUntil("home", () -> app.front().getClass().getSimpleName().equals("MainActivity"));
        View task = MainTabsTest.page(app, 3);
        app.waitUntil("the share task done", () -> {
            View title = StandIn.findByText(task, "分享应用");
            // The claim label is read from the share task's own row, three parents above its
            // title; the title is null-checked because the task list may not be filled yet.
            return title != null && "领奖励".contentEquals(((TextView) ((View) title.getParent().getParent().getParent()).findViewById(R.id.recv)).getText());
        });
        app.tap("信誉排行榜");
        app.waitUntil("the credit ranking", () -> app.texts().contains("信誉排行榜") && app.front().getClass().getSimpleName().equals("PhbActivity"));
        RecyclerView credit = app.front().findViewById(R.id.listview);
        app.waitUntil("ranked users", () -> credit.getAdapter().getItemCount() == rows && app.texts().contains("信誉分: 260"));
    }

    @Test
    public void newUserRedPacketPaysAfterTheVideo() {
        Driver app = home();
        // The view is checked for null first, because the red packet may not be on screen yet when
        // the wait begins.
        app.waitUntil("the red packet", () -> app.front().findViewById(R.id.anim) != null && app.front().findViewById(R.id.anim).isShown());
        app.tap("anim");
        app.waitUntil("the video", () -> app.front().getClass().getSimpleName().equals("RewardVideoStandInActivity"));
        app.pass(1500);
        app.back();
        app.waitUntil("the reward", () -> app.texts().contains("0.3"));
        app.waitUntil("the user's new balance", () -> DbManager.Companion.getINSTANCE().userInfo().balance == 3000);
        app.tap("关闭");
        app.pass(1000);
        app.tap("金币排行榜");
        // The user's own row must show the new 3000 gold, name and amount on consecutive lines.
        app.waitUntil("the user's gold ranked", () -> app.texts().contains(DbManager.Companion.getINSTANCE().userInfo().user_name + "\n3000金币"));
    }

    @Test
    public void cashOutCardsTakeTurnsInFront() {
        Driver app = home();
        ViewGroup cards = app.front().findViewById(R.id.cash_publish_card);
        View first = top(cards);
        app.pass(3500);
        // assertNotSame compares references, so a different card view must now be drawn on top.
        assertNotSame(first, top(cards));
    }

    /**
     * Calls the protected getChildDrawingOrder by reflection, asking which child is drawn at the
     * last position; for three cards it asks for drawing position 2, which is the card drawn on
     * top. Any reflection failure is rethrown as an IllegalStateException.
     */
    private static View top(ViewGroup cards) {
        try {
            java.lang.reflect.Method order = ViewGroup.class.getDeclaredMethod("getChildDrawingOrder", int.class, int.class);
            order.setAccessible(true);
            return cards.getChildAt((int) order.invoke(cards, cards.getChildCount(), cards.getChildCount() - 1));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
