/*
 * Drives the Me tab (page 4) and the screens its menu opens. Every test starts from me(), which
 * waits until the stored user's name shows, so menu lookups run against a loaded profile. user()
 * asks the store again at each check, so assertions see what the app last stored after each
 * sign-in or cash-out. wallet() claims a reward and refreshes the cached user straight through the
 * HTTP services, then opens the wallet screen from the task tab. Several tests also call the
 * server directly to set up a state that the screens must react to.
 */
package com.syvavel.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.syvavel.phone.database.DbManager;
import com.syvavel.phone.http.RetrofitManager;
import com.syvavel.phone.http.resp.RequestUserInfoResp;
import com.syvavel.phone.http.service.GetCashService;
import com.syvavel.phone.http.service.TaskService;
import com.syvavel.phone.http.service.UserService;
import com.syvavel.phone.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The Me tab and the screens its menu opens. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * The red packet is closed first so that its dialog does not cover the tab while the lookups
     * run.
     */
    private static Driver me() {
        Driver app = Driver.launch();
        app.closeRedPacket();
        View tab = MainTabsTest.page(app, 4);
        app.waitUntil("the profile", () -> StandIn.texts(tab).contains(DbManager.Companion.getINSTANCE().userInfo().user_name));
        return app;
    }

    /**
     * This is called anew at each check and never kept, so each assertion reads what the store
     * returns at that moment.
     */
    private static User user() {
        return DbManager.Companion.getINSTANCE().userInfo();
    }

    /**
     * The item must match the whole text of a shown TextView on the Me page exactly; the first
     * such view is clicked.
     */
    private static void tapMenu(Driver app, String item) {
        Driver.click(StandIn.findByText(MainTabsTest.page(app, 4), item));
    }

    @Test
    public void unreadMessagesShowAndOpenTheList() {
        Driver app = me();
        View tab = MainTabsTest.page(app, 4);
        app.waitUntil("the badge", () -> tab.findViewById(R.id.unread_msg).isShown());
        tapMenu(app, "我的消息");
        app.waitUntil("the messages", () -> app.texts().contains("欢迎加入，填写问卷即可赚取金币"));
    }

    @Test
    public void weChatSignInNeedsConsentThenTheHeadOpensTheProfile() {
        Driver app = me();
        View tab = MainTabsTest.page(app, 4);
        tab.findViewById(R.id.head_layout).performClick();
        app.waitUntil("the login screen", () -> app.front().getClass().getSimpleName().equals("LoginActivity"));
        app.tap("微信登录");
        // The first tap, made without consent, must only raise the toast; consent is given through
        // agree_layout before the second tap.
        assertEquals("请先同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        app.tap("agree_layout");
        app.tap("微信登录");
        // Both conditions must hold together: MainActivity in front alone could still mean a guest
        // user, and loginType alone could be set before the screen returns.
        app.waitUntil("signed in", () -> app.front().getClass().getSimpleName().equals("MainActivity") && user().loginType == 1);
        app.waitUntil("the signed-in user", () -> StandIn.texts(tab).contains(user().user_name));
        tab.findViewById(R.id.head_layout).performClick();
        app.waitUntil("the profile screen", () -> app.front().getClass().getSimpleName().equals("InfoSettingActivity"));
        assertTrue(app.texts().contains(user().user_name));
    }

    @Test
    public void codeLoginReplacesTheUserOnlyForAKnownCode() {
        Driver app = me();
        // The id is kept so the test can show that a refused code leaves the stored user
        // untouched.
        String before = user().user_id;
        tapMenu(app, "授权码登录");
        app.type("yaoqingma", "not-a-code");
        app.tap("登录");
        app.waitUntil("the refusal", () -> "无效的授权码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, user().user_id);

        // Another player's id, as the server lists them.
        app.pass(1000);
        tapMenu(app, "授权码登录");
        app.type("yaoqingma", "u200002");
        app.tap("登录");
        app.waitUntil("the login", () -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a known code, the stored user becomes the one the server holds for that id, name
        // included.
        assertEquals("阿花", user().user_name);
    }

    @Test
    public void feedbackNeedsTitleAndContent() {
        Driver app = me();
        tapMenu(app, "问题反馈");
        app.waitUntil("feedback", () -> app.front().getClass().getSimpleName().equals("FeedBackActivity"));
        // Submitting with both fields empty shows that the title is checked before the content;
        // the content message appears only once a title is typed.
        app.tap("提交");
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        app.type("feed_title", "闪退");
        app.tap("提交");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        app.type("feed_content", "打开问卷时闪退");
        app.tap("提交");
        // The activity closing back to MainActivity is the sign that the send went through; the
        // toast is checked only after that.
        app.waitUntil("sent", () -> app.front().getClass().getSimpleName().equals("MainActivity"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** The wallet, opened from the cash task, with 500 gold claimed and cached. */
    private static Driver wallet() {
        Driver app = me();
        String id = user().user_id;
        // The calls block on the test thread, so the server has paid the reward before the user's
        // info is fetched. That info is parsed with fastjson and its data replaces the cached
        // user, so the local balance matches the server's.
        RetrofitManager.INSTANCE.getInstance().create(TaskService.class).getReward(id, "1").blockingFirst();
        DbManager.Companion.getINSTANCE().insertUser(JSON.parseObject(RetrofitManager.INSTANCE.getInstance()
                .create(UserService.class).requestUserInfo(id).blockingFirst(), RequestUserInfoResp.class).data);
        View task = MainTabsTest.page(app, 3);
        ((View) StandIn.findByText(task, "首次提现").getParent().getParent().getParent()).findViewById(R.id.recv).performClick();
        app.waitUntil("the wallet", () -> app.front().getClass().getSimpleName().equals("PackageActivity"));
        return app;
    }

    /**
     * The full amount is chosen, and after a short pause for the form, both fields are filled
     * before the confirm tap.
     */
    private static void cashOutAll(Driver app) {
        app.tap("全部提现");
        app.pass(300);
        app.type("account", "a@b.c");
        app.type("realname", "张三");
        app.tap("确认提现");
    }

    @Test
    public void aCashOutIsStoredAndListedInTheBills() {
        Driver app = wallet();
        cashOutAll(app);
        app.waitUntil("the cash-out", () -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // The whole balance has left, so the stored balance is zero.
        assertEquals(0, user().balance);
        app.waitUntil("the rating dialog", () -> app.texts().contains("去好评"));
        // The rating dialog is dismissed, then the test pauses so the bills entry is tapped on the
        // wallet screen and not on the dialog.
        app.tap("以后再说");
        app.pass(1000);
        app.tap("提现记录");
        app.waitUntil("the bills", () -> app.texts().contains("提现: +0.05元"));
    }

    @Test
    public void aRefusedCashOutShowsTheMessageAndTheRules() {
        Driver app = wallet();
        // The balance leaves on another device meanwhile: the server refuses this one.
        RetrofitManager.INSTANCE.getInstance().create(GetCashService.class).cashout(user().user_id, "500", "a", "b").blockingFirst();
        cashOutAll(app);
        app.waitUntil("the refusal", () -> "余额不足，提现失败".equals(ShadowToast.getTextOfLatestToast()));
        app.waitUntil("the rules", () -> app.texts().contains("提现规则"));
    }

    @Test
    public void anAmountThatIsNoNumberIsIgnored() {
        Driver app = wallet();
        // A lone "." can be typed but is not a number, so the click must leave the wallet screen
        // in front rather than open anything.
        app.type("tixian_edit", ".");
        Driver.click(app.front().findViewById(R.id.tixian_btn));
        app.pass(300);
        assertEquals("PackageActivity", app.front().getClass().getSimpleName());
    }

    @Test
    public void helpScreensShowTheirTexts() {
        Driver app = me();
        tapMenu(app, "常见问题");
        app.waitUntil("the FAQ", () -> app.front().getClass().getSimpleName().equals("QAActivity"));
        RecyclerView list = app.front().findViewById(R.id.listview);
        assertEquals(4, list.getAdapter().getItemCount());
        // Going back and pausing returns the Me tab to the front, so the next menu item can be
        // found on page 4.
        app.back();
        app.pass(300);
        tapMenu(app, "用户协议");
        app.waitUntil("the agreement", () -> app.texts().contains("本应用为用户提供填写问卷获取金币的服务"));
        app.back();
        app.pass(300);
        tapMenu(app, "当前版本");
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // The version label on the tab is read directly from page 4, with no wait.
        assertTrue(StandIn.texts(MainTabsTest.page(app, 4)).contains("v1.0.13_huawei"));
    }
}
