package com.syvavel.phone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aleck.microtalk.core.MicroTalk;
import com.syvavel.phone.database.DbManager;
import com.syvavel.phone.view.dialog.RedPacketDialog;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import server.GameServer;

/** Test support: the stand-in server, and the texts a screen shows. */
public final class StandIn {
    private StandIn() {
    }

    /**
     * Starts the stand-in server once and points the app at it (before Config is first read). A
     * test is a new start of the app's process, so the static state a process starts without (the
     * user store, the dialog flags, EventBus's subscribers) is made anew as well.
     */
    public static GameServer server() {
        MicroTalk.dialogShowing = false;
        RedPacketDialog.Companion.setClosed(false);
        DbManager.Companion.setINSTANCE(new DbManager(RuntimeEnvironment.getApplication()));
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            GameServer server = GameServer.start(0);
            server.setAppProperties();
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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


}
