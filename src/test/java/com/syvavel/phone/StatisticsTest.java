/*
 * Tests page 2 of the main tabs, the statistics page. After the current user starts and finishes
 * questionnaire q1 through QuestionnaireService, a restarted app shows the server's seven-day
 * total with the line chart and no sample marker. With no answers, the marker test_data shows. For
 * a newly inserted user opened straight into MainActivity, the page shows its failure text and
 * hides the scroll view.
 */
package com.syvavel.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.syvavel.phone.database.DbManager;
import com.syvavel.phone.http.RetrofitManager;
import com.syvavel.phone.http.service.QuestionnaireService;
import com.syvavel.phone.model.FinishUserQuestionnaireDto;
import com.syvavel.phone.model.User;
import com.syvavel.phone.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The statistics tab: the user's own answers per day from the server, or sample data. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * Waits for MainActivity first, so page 2 is never looked up while the splash is still in
     * front.
     */
    private static View statics(Driver app) {
        app.waitUntil("the main screen", () -> app.front() instanceof MainActivity);
        return MainTabsTest.page(app, 2);
    }

    @Test
    public void afterAFinishedQuestionnaireTheTabShowsThatDaysAnswers() {
        Driver app = Driver.launch();
        FinishUserQuestionnaireDto done = new FinishUserQuestionnaireDto();
        done.user_id = DbManager.Companion.getINSTANCE().dbUserId();
        done.questionnaire_id = "q1";
        QuestionnaireService service = RetrofitManager.INSTANCE.getInstance().create(QuestionnaireService.class);
        // blockingFirst waits for each answer, so the start is done before the finish is sent.
        service.startQuestionnaire(done).blockingFirst();
        service.finishQuestionnaire(done).blockingFirst();

        // The app opened again: its statistics now come from the server.
        app.restart();
        View tab = statics(app);
        // Polled rather than asserted, since the total arrives from the server after the page is
        // built.
        app.waitUntil("the server's count", () -> StandIn.texts(tab).contains("过去7天总填写：3"));
        assertEquals(View.GONE, tab.findViewById(R.id.test_data).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.line_chat).getVisibility());
    }

    @Test
    public void withoutAnswersTheSampleDataStaysMarked() {
        Driver app = Driver.launch();
        View tab = statics(app);
        // isShown also needs every ancestor to be visible, so this waits for the page itself too.
        app.waitUntil("the marker", () -> tab.findViewById(R.id.test_data).isShown());
        assertTrue(StandIn.texts(tab).contains("过去7天总填写："));
    }

    @Test
    public void aServerErrorShowsTheErrorState() {
        StandIn.server();
        User stranger = new User();
        stranger.user_id = "u999999";
        stranger.create_time = "2026-01-01 00:00:00";
        DbManager.Companion.getINSTANCE().insertUser(stranger);
        Driver app = new Driver();
        // An explicit intent to MainActivity skips the splash that Driver.start passes through.
        app.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View tab = statics(app);
        app.waitUntil("the error state", () -> StandIn.findByText(tab, "加载失败") != null);
        assertEquals(View.GONE, tab.findViewById(R.id.scrollView).getVisibility());
    }
}
