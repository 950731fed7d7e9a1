/*
 * Runs the app under Robolectric the way a device would. A stack of ActivityControllers holds the
 * open screens with the front at the head, and start pushes a new one after stopping the current
 * front. pass advances the main looper and real time in 100 ms steps, picking up activity starts,
 * dropping finished screens and stepping scrolls. tap, type, back and texts act on window(), which
 * prefers a showing popup, then a showing dialog, then the front activity. A static reference to
 * the previous Driver lets each new one end the old screens first.
 */
package com.syvavel.phone;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the host does for the app, for the start and the tests: starts the launcher activity and
 * the activities the app asks for, goes back to the one below when the front one finishes, lets
 * time pass (the main looper runs while the app's threads talk to the server), and taps, types and
 * presses back on the window in front.
 */
public class Driver {
    /**
     * The head is the front screen; push and peek work on the head.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Intents for other apps (share sheets, stores, the WeChat stand-in), which the host hands on
     * and a test reads.
     */
    public final List<Intent> elsewhere = new ArrayList<>();

    /** The driver of the test before, whose activities end when the next one begins. */
    private static Driver last;

    public Driver() {
        // Ends the screens of the test before, so their timers stop touching the app.
        if (last != null) last.end();
        // Kept so that the next Driver constructed can end these screens.
        last = this;
    }

    /** The app started from its launcher activity, against the stand-in server. */
    public static Driver start() {
        // StandIn's setup runs before the first activity, so the launcher starts with it in place.
        StandIn.server();
        StandIn.installWeChat();
        Driver driver = new Driver();
        driver.startLauncher();
        return driver;
    }

    /**
     * The app opened again: its screens end, and its launcher activity starts in a new process
     * with the same stand-in server, stored data and settings.
     */
    public void restart() {
        // The old screens end before StandIn.newProcess, so none of them runs against the new
        // process state.
        end();
        StandIn.newProcess();
        startLauncher();
    }

    private void startLauncher() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher activity the package manager resolves for this package; with none,
        // get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // An explicit class name, since start loads the activity from its component's class name.
        start(new Intent(launch).setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
    }

    /** Ends the screens: the front one is paused and stopped first, those below already are. */
    private void end() {
        // front is true only on the first pass, which handles the head of the stack.
        for (boolean front = true; !stack.isEmpty(); front = false) {
            ActivityController<? extends Activity> screen = stack.pop();
            try {
                // Only the front is still resumed; start already paused and stopped the screens
                // below.
                if (front) screen.pause().stop();
                // A screen that fails these lifecycle calls is skipped, and the rest still end.
                screen.destroy();
            } catch (RuntimeException e) {
                // already ended
            }
        }
    }

    /** A first run through the agreement, up to the main screen with its first data. */
    public static Driver launch() {
        Driver driver = start();
        // Taps through the agreement, then waits up to 200 pass steps for MainActivity to be in
        // front.
        driver.tap("同意并继续");
        driver.waitUntil("the main screen", () -> driver.front().getClass().getSimpleName().equals("MainActivity"));
        return driver;
    }

    /** Closes the new-user red packet that covers the main screen after a first run. */
    public void closeRedPacket() {
        // Waits for the red packet text in the front window, taps the close text, then lets a
        // second pass so the close takes effect.
        waitUntil("the red packet", () -> StandIn.findByText(window(), "看视频领红包") != null);
        tap("关闭");
        pass(1000);
    }

    /** The activity in front, or null once the app has ended. */
    public Activity front() {
        // Null only after end has emptied the stack.
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public void start(Intent intent) {
        // The covered screen is paused and stopped first, as a covered activity would be.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        try {
            // The intent must carry a component; a class that isn't found becomes
            // IllegalArgumentException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the new activity through create, start and resume, so it is in front and
            // visible.
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Lets ms of time pass, starting and finishing activities as the app asks. */
    public void pass(long ms) {
        // Steps of 100 ms: pass(250) runs three steps, 300 ms in all.
        for (long t = 0; t < ms; t += 100) {
            // Advances the looper's clock 100 ms and runs everything due in that time.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                // Real time passes too, for the app's java.util.Timer tasks and server replies.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, which catching the exception cleared.
                Thread.currentThread().interrupt();
            }
            // Takes one queued started intent per step, so several starts in one step are handled
            // over the steps that follow.
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without a component, or for another package, are recorded in elsewhere.
            if (next != null && (next.getComponent() == null || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName()))) {
                elsewhere.add(next);
            }
            // Any intent naming a component is started as a screen here.
            if (next != null && next.getComponent() != null) start(next);
            // Finished screens are cleared after the start, so an activity that starts another and
            // finishes in the same step leaves the new one in front.
            endFinished();
            // Then each pass step moves the scrolls in the front's view tree one step.
            if (front() != null) frame(front().getWindow().getDecorView());
        }
    }

    /** Screens that finished are gone; the one below the front comes back when the front goes. */
    private void endFinished() {
        // The front before the sweep, to tell afterwards whether it went.
        ActivityController<? extends Activity> top = stack.peek();
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> screen = it.next();
            if (!screen.get().isFinishing()) continue;
            // Only the front is still running; screens below were stopped when they were covered.
            if (screen == top) screen.pause().stop();
            screen.destroy();
            it.remove();
        }
        // Example: with B over A, B finishing leaves A, which is restarted and resumed as the new
        // front.
        if (top != null && top != stack.peek() && !stack.isEmpty()) stack.peek().restart().resume();
    }

    /** A drawn frame's scrolling steps (a pager moving to its page), as the screen draws them. */
    private static void frame(View view) {
        // Each view in the tree moves its scroller one step, depth first, as a draw pass would.
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) frame(((ViewGroup) view).getChildAt(i));
        }
    }

    public void waitUntil(String what, BooleanSupplier done) {
        // Checks before each step, so a condition already true returns at once; 200 steps of 100
        // ms allow about 20 s of looper time before failing.
        for (int i = 0; i < 200; i++) {
            if (done.getAsBoolean()) return;
            pass(100);
        }
        fail("timed out waiting for " + what);
    }

    /** The dialog window showing last, or null. */
    public Dialog dialog() {
        // Only the most recent dialog counts; an older one still showing behind a dismissed newer
        // one is not found.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The popup window showing last (a menu), or null. */
    public PopupWindow popup() {
        // The same rule for popups: only the latest, and only while it shows.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The window in front: the showing popup's, the showing dialog's, else the activity's. */
    public View window() {
        // front() is null only when the stack is empty.
        if (front() == null) throw new IllegalStateException("the app has ended; restart opens it again");
        PopupWindow popup = popup();
        // A popup wins over a dialog, and a dialog over the activity.
        if (popup != null) return popup.getContentView().getRootView();
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : front().getWindow().getDecorView();
    }

    /**
     * Taps the view in front showing that text ("TEXT N": the N-th of them, 1 the first), or else
     * the one with that id name.
     */
    public void tap(String what) {
        View target = StandIn.findByText(window(), what);
        // The greedy (.+) leaves only the last number as the index: "Item 1 2" means the second
        // view showing "Item 1".
        Matcher numbered = Pattern.compile("(.+)\\s+(\\d+)").matcher(what);
        // Tried only after the whole text found nothing, so a view whose text really ends in a
        // number is matched first.
        if (target == null && numbered.matches()) target = StandIn.findByText(window(), numbered.group(1), Integer.parseInt(numbered.group(2)));
        // Last, the text is tried as an id name in the front window.
        if (target == null) target = byIdName(what);
        if (target == null) throw new IllegalArgumentException("nothing shows " + what);
        click(target);
    }

    /** Taps the view, or the nearest clickable view holding it. */
    public static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Sets the text directly, with no key events. An unknown id name ends in a
     * NullPointerException, and a view that isn't a TextView in a ClassCastException.
     */
    public void type(String id, String text) {
        ((TextView) byIdName(id)).setText(text);
    }

    /** The view in front with that id name, or null. */
    private View byIdName(String name) {
        // getIdentifier gives 0 for an unknown name. The search runs in window(), so a popup or
        // dialog in front hides the activity's views.
        int id = front().getResources().getIdentifier(name, "id", front().getPackageName());
        return id == 0 ? null : StandIn.findById(window(), id);
    }

    public void back() {
        // Popup first, then dialog, then the activity, the same order as window().
        Dialog dialog = dialog();
        PopupWindow popup = popup();
        if (popup != null) {
            popup.dismiss();
        } else if (dialog != null) {
            // Dialog.onBackPressed cancels only a cancelable dialog, so a dialog made
            // non-cancelable stays open.
            dialog.onBackPressed();
        } else {
            // Both halves of the key are sent, since an activity acts on back when the key is
            // released.
            front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /** The texts shown in front: the activity's, then a showing dialog's and popup's. */
    public String texts() {
        Dialog dialog = dialog();
        PopupWindow popup = popup();
        // The activity's texts are always included, even under a showing dialog or popup.
        return StandIn.texts(front().getWindow().getDecorView()) + (dialog == null ? "" : StandIn.texts(dialog.getWindow().getDecorView()))
                + (popup == null ? "" : StandIn.texts(popup.getContentView()));
    }
}
