/*
 * Tests page 3 of the main tabs, the Task tab, by clicking task-row buttons and checking toasts,
 * the user row in DbManager, the tab's texts and, for a reward, the server through TaskService and
 * UserService. Rows are found by their title text, so tests name tasks exactly as the list shows
 * them.
 */
package com.syvavel.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.syvavel.phone.database.DbManager;
import com.syvavel.phone.http.RetrofitManager;
import com.syvavel.phone.http.resp.GetRewardResp;
import com.syvavel.phone.http.resp.RequestUserInfoResp;
import com.syvavel.phone.http.service.TaskService;
import com.syvavel.phone.http.service.UserService;
import com.syvavel.phone.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Task tab: task lists, rewards, the daily sign-in, the video task and the go-and-do buttons. */
@RunWith(RobolectricTestRunner.class)
public class TaskTabTest {

    /**
     * Returns the page only once the 首次登录 row exists, so no test searches a list that has not
     * loaded.
     */
    private static View tab(Driver app) {
        View task = MainTabsTest.page(app, 3);
        app.waitUntil("task lists", () -> StandIn.findByText(task, "首次登录") != null);
        return task;
    }

    /** The button of the task row with that name. */
    private static TextView button(View tab, String name) {
        // The row is three parents up from the title; a name not on the page gives null here and
        // then a NullPointerException on getParent.
        View title = StandIn.findByText(tab, name);
        View row = (View) title.getParent().getParent().getParent();
        return row.findViewById(R.id.recv);
    }

    private static User user() {
        return DbManager.Companion.getINSTANCE().userInfo();
    }

    @Test
    public void claimingARewardGivesItsAmountOnce() {
        Driver app = Driver.launch();
        View tab = tab(app);
        button(tab, "首次登录").performClick();
        app.waitUntil("the reward toast", () -> "获得金币：500".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500, user().balance);
        // button looks the row up again on every poll, so a row rebuilt after the claim is still
        // found.
        app.waitUntil("the row done", () -> "已完成".contentEquals(button(tab, "首次登录").getText()));
        app.waitUntil("the gold shown", () -> StandIn.texts(tab).contains("金币:500"));

        // A second claim of task id 1, sent straight to TaskService, must get a non-zero status,
        // and UserService must still report 500, so the reward is paid only once.
        GetRewardResp again = JSON.parseObject(RetrofitManager.INSTANCE.getInstance().create(TaskService.class)
                .getReward(user().user_id, "1").blockingFirst(), GetRewardResp.class);
        assertNotEquals(0, again.status);
        RequestUserInfoResp now = JSON.parseObject(RetrofitManager.INSTANCE.getInstance().create(UserService.class)
                .requestUserInfo(user().user_id).blockingFirst(), RequestUserInfoResp.class);
        assertEquals(500, now.data.balance);
    }

    @Test
    public void signingInTodayMarksTodayAndAddsAStreakDay() {
        Driver app = Driver.launch();
        View tab = tab(app);
        app.waitUntil("today's day", () -> StandIn.texts(tab).contains("已签到 0/7 天"));
        // The sign-in path is today's day image, then the video option in its dialog, a second in
        // the video screen, and back to the tab.
        tab.findViewById(R.id.day_image_1).performClick();
        app.waitUntil("the sign rule", () -> app.texts().contains("看视频签到"));
        app.tap("看视频签到");
        app.waitUntil("the video", () -> app.front().getClass().getSimpleName().equals("RewardVideoStandInActivity"));
        app.pass(1000);
        app.back();
        app.waitUntil("today signed", () -> StandIn.texts(tab).contains("已签到 1/7 天"));
        assertEquals(1, user().continue_sign);
        assertTrue(tab.findViewById(R.id.day_image_1).isSelected());
    }

    @Test
    public void theVideoTaskCountsAWatchedVideo() {
        Driver app = Driver.launch();
        View tab = tab(app);
        button(tab, "观看视频(0/5)").performClick();
        app.waitUntil("the video", () -> app.front().getClass().getSimpleName().equals("RewardVideoStandInActivity"));
        // A second and a half in the video, then back; the counter goes from 0/5 to 1/5 and the
        // balance to 200.
        app.pass(1500);
        app.back();
        app.waitUntil("the list reloaded", () -> StandIn.findByText(tab, "观看视频(1/5)") != null);
        assertEquals(200, user().balance);
    }

    @Test
    public void goAndDoButtonsLeadToTheirJobs() {
        Driver app = Driver.launch();
        app.closeRedPacket();
        View tab = tab(app);
        // The pager is moved to 3 first, so ending on page 0 after 500 ms proves the questionnaire
        // button switched pages.
        ViewPager pager = app.front().findViewById(R.id.viewPager);
        pager.setCurrentItem(3);
        button(tab, "今日填写1份问卷").performClick();
        app.pass(500);
        assertEquals(0, pager.getCurrentItem());

        button(tab, "填写邀请码").performClick();
        // Either the prompt text or the yaoqingma field counts as the dialog being up.
        app.waitUntil("the invite dialog", () -> app.texts().contains("请输入好友的邀请码") || app.front().findViewById(R.id.yaoqingma) != null);
        // 000000 is not a known code: a toast refuses it and beInviteCode stays empty.
        app.type("yaoqingma", "000000");
        app.tap("确定");
        app.waitUntil("the refusal", () -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", user().beInviteCode);

        // A friend's code, as the server lists the other players'.
        app.type("yaoqingma", "314159");
        // The accepted code is stored, and page 4 then shows the code as filled.
        app.tap("确定");
        app.waitUntil("bound", () -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("314159", user().beInviteCode);
        app.waitUntil("the Me tab's code filled", () -> StandIn.texts(MainTabsTest.page(app, 4)).contains("已填写"));

        button(tab, "首次提现").performClick();
        app.waitUntil("the wallet", () -> app.front().getClass().getSimpleName().equals("PackageActivity"));
    }
}
