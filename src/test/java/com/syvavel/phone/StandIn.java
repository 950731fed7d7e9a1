package com.syvavel.phone;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvavel.phone.view.activity.LogoActivity;
import com.syvavel.phone.view.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import server.GameServer;

/** Test support: the stand-in server, and time passing for the app's background work. */
public final class StandIn {
    private StandIn() {
    }

    /** Starts the stand-in server once and points the app at it (before Config is first read). */
    public static GameServer server() {
        try {
            GameServer server = GameServer.start(0);
            server.setAppProperties();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the app from its launcher activity as on a first run: agrees to the notice, waits for
     * the splash to open the main screen, and starts that.
     */
    public static MainActivity launch() {
        Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        findByText(dialogView(), "同意并继续").performClick();
        Intent[] next = new Intent[1];
        waitUntil("the main screen", () -> (next[0] = Shadows.shadowOf(logo).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** Lets time pass on the main looper, while Rx threads talk to the server, until done. */
    public static void waitUntil(String what, BooleanSupplier done) {
        for (int i = 0; i < 300; i++) {
            if (done.getAsBoolean()) return;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The first view under root showing exactly text, or null. */
    public static View findByText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of every shown TextView under root, in order. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The root view of the dialog shown last. */
    public static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : dialog.getWindow().getDecorView();
    }

    public static View content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
