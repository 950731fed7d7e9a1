/*
 * Starts pieces that no menu reaches: the search screen, the font popup and the friend-battle view
 * model. The test instance itself subscribes on the default EventBus, so scene() collects, in
 * arrival order, the actions that the view model posts while it syncs.
 */
package com.syvavel.phone;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.syvavel.phone.event.FriendBattleSenceChangeEvent;
import com.syvavel.phone.view.activity.SearchCategoryActivity;
import com.syvavel.phone.view.dialog.FontPopupDialog;
import com.syvavel.phone.viewmodel.FriendPkViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** Parts no screen opens today, started directly: they still do their jobs. */
@RunWith(RobolectricTestRunner.class)
public class OtherPartsTest {
    /**
     * This list is new for every test, because JUnit makes a new instance of the test class for
     * each test method.
     */
    private final List<Integer> scenes = new ArrayList<>();

    /**
     * With no thread mode given, EventBus delivers the event on the thread that posts it.
     */
    @Subscribe
    public void scene(FriendBattleSenceChangeEvent event) {
        scenes.add(event.getAction());
    }

    @Test
    public void searchingTwoOrMoreLettersListsTheMatches() {
        // launch() is called only for its setup; its Driver is dropped, and a new one starts the
        // search activity.
        Driver.launch();
        Driver app = new Driver();
        app.start(new Intent(RuntimeEnvironment.getApplication(), SearchCategoryActivity.class));
        RecyclerView list = app.front().findViewById(R.id.searchList);
        app.type("search", "史");
        app.pass(500);
        // One character starts no search, so the list stays empty even after the pause.
        assertEquals(0, list.getAdapter().getItemCount());
        app.type("search", "历史");
        app.waitUntil("the match", () -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void fontChoiceIsReported() {
        Driver app = Driver.launch();
        // The starting value of 99 tells apart a callback that never ran from a reported position
        // such as 0.
        int[] chosen = {99};
        new FontPopupDialog(app.front(), app.front().getWindow().getDecorView(), position -> chosen[0] = position).show();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.item3).performClick();
        // item3 reports position 1, so the reported index is not the item's own number.
        assertEquals(1, chosen[0]);
    }

    @Test
    public void friendBattleTurnsTheServersStatesIntoScenes() {
        Driver app = Driver.launch();
        EventBus.getDefault().register(this);
        FriendPkViewModel battle = new FriendPkViewModel(RuntimeEnvironment.getApplication());
        // Seven syncs yield five scene events, so not every sync posts one; the expected list also
        // has scene 2 coming back after 3.
        for (int sync = 0; sync < 7; sync++) {
            battle.syncState("room-1");
            app.pass(300);
        }
        assertEquals(List.of(1, 2, 3, 2, 4), scenes);
    }
}
