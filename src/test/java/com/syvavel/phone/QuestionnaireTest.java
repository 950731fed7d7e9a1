/*
 * Exercises the questionnaire flows behind the home and limited-time tabs. home() launches the
 * app, closes the red packet and waits for a known row, so the taps that follow find their rows.
 * Some tests first change the server's state directly through QuestionnaireService, using the
 * stored user's id, and then check how the screens react: a repeat refusal, the quota, the lack of
 * a network.
 */
package com.syvavel.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.syvavel.phone.database.DbManager;
import com.syvavel.phone.http.RetrofitManager;
import com.syvavel.phone.http.service.QuestionnaireService;
import com.syvavel.phone.model.FinishUserQuestionnaireDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The jobs behind the home and limited-time tabs. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

    /**
     * The red packet is closed first so that it does not cover the rows that the tests tap.
     */
    private static Driver home() {
        Driver app = Driver.launch();
        app.closeRedPacket();
        app.waitUntil("home rows", () -> StandIn.findByText(app.window(), "运动健康小调查") != null);
        return app;
    }

    /**
     * This returns the simple class name of the front activity, which the tests compare against
     * screen names.
     */
    private static String quiz(Driver app) {
        return app.front().getClass().getSimpleName();
    }

    @Test
    public void answeringAChoiceAndATypedQuestionAddsTheGoldToTheBalance() {
        Driver app = home();
        app.tap("运动健康小调查");
        app.waitUntil("the quiz", () -> quiz(app).equals("SjdtActivity"));
        app.tap("我知道了");
        app.waitUntil("the first question", () -> app.texts().contains("你每周运动几次？"));
        assertTrue(app.texts().contains("3到4次"));

        // Confirming with no choice selected must leave the same question on screen.
        app.tap("confirm");
        app.pass(500);
        assertTrue("no answer, no next question", app.texts().contains("你每周运动几次？"));
        app.tap("3到4次");
        app.tap("confirm");
        app.pass(500);
        assertTrue(app.texts().contains("你最喜欢的运动是什么？"));
        // The second question takes typed text: the text field is shown and the choice buttons are
        // gone.
        assertEquals(View.VISIBLE, app.front().findViewById(R.id.answer_text).getVisibility());
        assertEquals(View.GONE, app.front().findViewById(R.id.choose1).getVisibility());
        app.tap("confirm");
        assertEquals("还未作答", ShadowToast.getTextOfLatestToast());
        app.type("answer_text", "跑步");
        app.tap("confirm");

        // Finishing the quiz shows its reward; the balance must reach 250 once the app is back on
        // MainActivity after the video screen.
        app.waitUntil("the finish dialog", () -> app.texts().contains("+250 金币"));
        app.tap("看视频领取金币");
        app.waitUntil("the ad", () -> quiz(app).equals("RewardVideoStandInActivity"));
        app.pass(1500);
        app.back();
        app.waitUntil("back on the main screen", () -> quiz(app).equals("MainActivity"));
        assertEquals(250, DbManager.Companion.getINSTANCE().userInfo().balance);
        app.waitUntil("the credit level, the first time a quiz closes", () -> app.texts().contains("信誉分"));
        View task = MainTabsTest.page(app, 3);
        app.waitUntil("the task tab's gold", () -> StandIn.texts(task).contains("250"));
    }

    @Test
    public void openingAsksTheServerFirst() {
        Driver app = home();
        // The same id is used on the server, so the direct calls act as the user who is signed in
        // to the app.
        String user = DbManager.Companion.getINSTANCE().dbUserId();
        QuestionnaireService service = RetrofitManager.INSTANCE.getInstance().create(QuestionnaireService.class);
        FinishUserQuestionnaireDto done = new FinishUserQuestionnaireDto();
        done.user_id = user;
        done.questionnaire_id = "q5";
        // q5 is both started and finished, so opening it from the home tab must be refused as
        // already done.
        service.startQuestionnaire(done).blockingFirst();
        service.finishQuestionnaire(done).blockingFirst();
        app.tap("饮食口味偏好调查");
        app.waitUntil("the refusal", () -> "你已经填写过这份问卷了".equals(ShadowToast.getTextOfLatestToast()));

        // The rest of today's quota (5) used up: the credit level and the quota toast.
        for (String id : new String[]{"q1", "q2", "q3", "q4"}) {
            done.questionnaire_id = id;
            service.startQuestionnaire(done).blockingFirst();
        }
        app.tap("阅读与学习习惯调查");
        app.waitUntil("the quota", () -> "配额不足，请提高信誉等级".equals(ShadowToast.getTextOfLatestToast()));
        app.waitUntil("the credit level", () -> app.texts().contains("信誉等级"));
        app.tap("信誉等级");
        app.pass(1000);

        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the tap is refused at once: the toast and the activity are
        // checked without any wait.
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        app.tap("Task-q4");
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
        assertEquals("MainActivity", quiz(app));
    }

    @Test
    public void creditButtonShowsTheLevelAndQuotas() {
        Driver app = home();
        app.tap("credit");
        app.waitUntil("the credit level", () -> app.texts().contains("信誉分"));
        // All three quota texts must appear on the credit dialog together.
        assertTrue(app.texts().contains("5/5") && app.texts().contains("3/3") && app.texts().contains("0/100"));
    }

    @Test
    public void limitedTimeRowsCountDown() {
        Driver app = home();
        View limit = MainTabsTest.page(app, 1);
        app.waitUntil("limited rows", () -> ((ViewGroup) limit.findViewById(R.id.container)).getChildCount() == 2);
        String before = StandIn.texts(limit);
        // Three seconds must change at least the countdown text on the page.
        app.pass(3000);
        assertTrue(!before.equals(StandIn.texts(limit)));
        // The (?s) flag lets . match the newlines that texts() puts between views; the rest of the
        // pattern requires under an hour left, with minutes and seconds each from 00 to 59.
        assertTrue(StandIn.texts(limit).matches("(?s).*剩余时间 : 00:[0-5]\\d:[0-5]\\d.*"));
    }
}
