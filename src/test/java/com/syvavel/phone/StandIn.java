/*
 * Support for the tests: it resets the process-wide state, starts the GameServer, registers a
 * signed package for the WeChat SDK to find, and reads what a screen shows. findByText, findById
 * and texts all walk the tree through collect, which decides what counts as seen: hidden views are
 * skipped, only the pager page across the middle is visited, and views under a full-size clickable
 * overlay are skipped. Matches are numbered in that walk's order, which is why findById takes the
 * last match and findByText counts from the first.
 */
package com.syvavel.phone;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.aleck.microtalk.core.MicroTalk;
import com.syvavel.phone.database.DbManager;
import com.syvavel.phone.view.dialog.RedPacketDialog;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import server.GameServer;

/** Test support: the stand-in server, and the texts a screen shows. */
public final class StandIn {
    private StandIn() {
    }

    /** Starts the stand-in server once and points the app at it (before Config is first read). */
    public static GameServer server() {
        // The static state is reset before the server starts, so the app reads its settings and
        // singletons anew against this server.
        newProcess();
        try {
            GameServer server = GameServer.start(0);
            server.setAppProperties();
            return server;
        } catch (Exception e) {
            // Any start failure is wrapped in an unchecked exception, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Installs the WeChat stand-in (stubs/com/tencent/mm/plugin/base/stub) on the device as the
     * package com.tencent.mm, signed as the SDK expects WeChat to be (with the certificate it
     * checks, read from the SDK).
     */
    public static void installWeChat() {
        try {
            // The certificate is a private static field of the SDK, read by reflection; if the
            // class or field is missing, the test stops with an IllegalStateException.
            Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            certificate.setAccessible(true);
            PackageInfo weChat = new PackageInfo();
            weChat.packageName = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;
            weChat.applicationInfo = new ApplicationInfo();
            weChat.applicationInfo.packageName = weChat.packageName;
            // Signature(String) takes its text as hex characters, so the field's string is used as
            // is.
            weChat.signatures = new Signature[]{new Signature((String) certificate.get(null))};
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The static state a new process of the app starts without (the user store, the dialog flags,
     * EventBus's subscribers, the WeChat API and share menu), made anew: a test, or the app opened
     * again, is a new start of its process. The stored data and settings stay.
     */
    public static void newProcess() {
        MicroTalk.dialogShowing = false;
        RedPacketDialog.Companion.setClosed(false);
        // The new DbManager is built over the same application, so only the in-memory singleton is
        // new.
        DbManager.Companion.setINSTANCE(new DbManager(RuntimeEnvironment.getApplication()));
        try {
            // Each pair is a class name and a static field; setting the field to null drops the
            // instance that is held. For EventBus, getDefault() then creates a fresh one with no
            // subscribers.
            for (String[] field : new String[][]{{"org.greenrobot.eventbus.EventBus", "defaultInstance"},
                    {"com.syvavel.phone.wxapi.WxMain", "mApi"}, {"com.syvavel.phone.wxapi.WxMain", "mMenuPop"}}) {
                Field held = Class.forName(field[0]).getDeclaredField(field[1]);
                held.setAccessible(true);
                // The first null is the receiver, which a static field takes.
                held.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first view under root showing exactly text, or null. */
    public static View findByText(View root, String text) {
        return findByText(root, text, 1);
    }

    /** The n-th (1 the first) view under root that a person sees showing exactly text, or null. */
    public static View findByText(View root, String text, int n) {
        List<View> found = new ArrayList<>();
        collect(root, view -> {
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) found.add(view);
        });
        // Any n outside 1 to the number of matches, including 0 and negative values, gives null.
        return n >= 1 && n <= found.size() ? found.get(n - 1) : null;
    }

    /** The last view with that id under root that a person sees (a dialog's after the screen's). */
    public static View findById(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, view -> {
            if (view.getId() == id) found.add(view);
        });
        // With no match this returns null; with several, the last one in walk order is returned.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** The text of every TextView under root that a person sees, in order. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, view -> {
            // Empty texts are skipped, and every kept text ends with a newline: two labels "a" and
            // "b" give "a\nb\n".
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        });
        return out.toString();
    }

    /**
     * Visits the shown views under root, further down a scrolling view too (a person scrolls to
     * them); of a pager's pages only the one in front, and nothing under an overlay that covers
     * and takes the touches of the whole view (a dialog drawn in the screen).
     */
    private static void collect(View view, Consumer<View> visit) {
        // isShown() also checks every ancestor, so a subtree under a hidden parent is never
        // visited.
        if (!view.isShown()) return;
        visit.accept(view);
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        // The middle is taken in the group's scrolled coordinates, the same coordinates as the
        // children's left and right.
        int middle = group.getScrollX() + group.getWidth() / 2;
        int first = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The width check makes sure the group has been laid out; otherwise zero sizes would
            // make every child count as covering.
            boolean covers = group.getWidth() > 0 && child.getWidth() >= group.getWidth() && child.getHeight() >= group.getHeight();
            // The last covering, shown, clickable child wins and is itself visited. For children 0
            // to 3, where child 2 covers, only children 2 and 3 are walked.
            if (covers && child.isShown() && child.isClickable()) first = i;
        }
        for (int i = first; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // A page is kept only when its left is at or before the middle and its right lies past
            // it. With a width of 1080 and a scrollX of 1080, the middle is 1620: the page
            // spanning 1080 to 2160 is kept, and the page spanning 0 to 1080 is skipped.
            if (group instanceof ViewPager && (child.getLeft() > middle || child.getRight() <= middle)) continue;
            collect(child, visit);
        }
    }
}
