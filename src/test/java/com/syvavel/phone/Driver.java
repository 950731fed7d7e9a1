package com.syvavel.phone;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;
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
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the host does for the app, for the start and the tests: starts the launcher activity and
 * the activities the app asks for, goes back to the one below when the front one finishes, lets
 * time pass (the main looper runs while the app's threads talk to the server), and taps, types and
 * presses back on the window in front.
 */
public class Driver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Intents for other apps (share sheets, stores), which the host hands on and a test reads. */
    public final List<Intent> elsewhere = new ArrayList<>();

    /** The driver of the test before, whose activities end when the next one begins. */
    private static Driver last;

    public Driver() {
        // Ends the screens of the test before, so their timers stop touching the app.
        if (last != null) {
            for (ActivityController<? extends Activity> screen : last.stack) {
                try {
                    screen.pause().stop().destroy();
                } catch (RuntimeException e) {
                    // already ended
                }
            }
        }
        last = this;
    }

    /** The app started from its launcher activity, against the stand-in server. */
    public static Driver start() {
        StandIn.server();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Driver driver = new Driver();
        driver.start(new Intent(launch).setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
        return driver;
    }

    /** A first run through the agreement, up to the main screen with its first data. */
    public static Driver launch() {
        Driver driver = start();
        driver.tap("同意并继续");
        driver.waitUntil("the main screen", () -> driver.front().getClass().getSimpleName().equals("MainActivity"));
        return driver;
    }

    public Activity front() {
        return stack.peek().get();
    }

    public void start(Intent intent) {
        if (!stack.isEmpty()) stack.peek().pause().stop();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(Robolectric.buildActivity(type, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Lets ms of time pass, starting and finishing activities as the app asks. */
    public void pass(long ms) {
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                // Real time passes too, for the app's java.util.Timer tasks and server replies.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            Intent next = Shadows.shadowOf(front()).getNextStartedActivity();
            if (next == null) next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) start(next);
            else if (next != null) elsewhere.add(next);
            while (front().isFinishing() && stack.size() > 1) {
                stack.pop().pause().stop().destroy();
                stack.peek().restart().resume();
            }
        }
    }

    public void waitUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            if (done.getAsBoolean()) return;
            pass(100);
        }
        fail("timed out waiting for " + what);
    }

    /** The dialog window showing last, or null. */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The window in front: the showing dialog's, else the activity's. */
    public View window() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : front().getWindow().getDecorView();
    }

    /** Taps the view in front showing that text, or else the one with that id name. */
    public void tap(String what) {
        View target = StandIn.findByText(window(), what);
        if (target == null) {
            int id = front().getResources().getIdentifier(what, "id", front().getPackageName());
            target = id == 0 ? null : byId(window(), id, null);
        }
        if (target == null) throw new IllegalArgumentException("nothing shows " + what);
        click(target);
    }

    /** Taps the view, or the nearest clickable view holding it. */
    public static void click(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    public void type(String id, String text) {
        ((TextView) byId(window(), front().getResources().getIdentifier(id, "id", front().getPackageName()), null)).setText(text);
    }

    /** The last shown view with that id under root (a dialog's comes after the screen's). */
    private static View byId(View root, int id, View found) {
        if (!root.isShown()) return found;
        if (root.getId() == id) found = root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) found = byId(group.getChildAt(i), id, found);
        }
        return found;
    }

    public void back() {
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /** The texts shown in front: the activity's, then a showing dialog's. */
    public String texts() {
        Dialog dialog = dialog();
        return StandIn.texts(front().getWindow().getDecorView()) + (dialog == null ? "" : StandIn.texts(dialog.getWindow().getDecorView()));
    }
}
