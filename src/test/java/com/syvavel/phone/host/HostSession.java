/*
 * Runs the app under Robolectric with native graphics as a session driven from standard input: one
 * test starts it through Driver, applies each command line, then calls show. Before each command,
 * run counts toasts and Driver.elsewhere, so show reports only what that command added. show
 * prints the front screen, then composes the activity window, any open dialog centred over a dim
 * layer, and any popup at the bottom edge into one PNG.
 */
package com.syvavel.phone.host;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.syvavel.phone.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The host session: the app from its launcher activity (Driver), then commands from standard
 * input, one a line: "tap TEXT_OR_ID", "tap TEXT N", "type ID TEXT", "back", "wait MS",
 * "restart". After each, the texts of the screen in front, a toast shown meanwhile, what was
 * handed to other apps, and a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostSession {
    /**
     * Numbers the screenshots screen-0.png, screen-1.png and so on, across the whole session.
     */
    private int shot;

    @Test
    public void run() throws Exception {
        Driver app = Driver.start();
        // Lets start-up work run before the first report.
        app.pass(2000);
        show(app, "start", 0, 0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            // Splits into at most three parts, so the text in "type ID TEXT" keeps its spaces.
            String[] words = line.split("\\s+", 3);
            int toasts = ShadowToast.shownToastCount();
            int handed = app.elsewhere.size();
            try {
                switch (words[0]) {
                    // Everything after "tap" is one argument, so "tap TEXT N" and texts with
                    // spaces reach Driver.tap whole.
                    case "tap": app.tap(line.substring(4).trim()); app.pass(1000); break;
                    case "type": app.type(words[1], words.length > 2 ? words[2] : ""); app.pass(300); break;
                    case "back": app.back(); app.pass(1000); break;
                    // A missing or non-numeric wait throws a RuntimeException, which is printed
                    // below; the session goes on and show still runs.
                    case "wait": app.pass(Long.parseLong(words[1])); break;
                    case "restart": app.restart(); app.pass(2000); break;
                    default: System.out.println("unknown command: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("failed: " + line + ": " + e);
            }
            show(app, line, toasts, handed);
        }
    }

    /**
     * Prints the texts of the screen in front, the last toast and the intents handed to other apps
     * since the command (their counts before it given), and writes the screenshot.
     */
    private void show(Driver app, String after, int toasts, int handed) throws Exception {
        // No front activity means the app has finished; the report then stops before the
        // screenshot.
        System.out.println("=== " + after + " -> " + (app.front() == null ? "the app has ended" : app.front().getClass().getSimpleName()));
        if (app.front() != null) System.out.print(app.texts());
        if (ShadowToast.shownToastCount() > toasts) {
            Toast toast = ShadowToast.getLatestToast();
            // A toast with its own TextView is read from that view; otherwise ShadowToast's text
            // is used.
            System.out.println("toast: " + (toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText() : ShadowToast.getTextOfLatestToast()));
        }
        for (Intent intent : app.elsewhere.subList(handed, app.elsewhere.size())) {
            System.out.println("handed to another app: " + describe(intent));
        }
        if (app.front() == null) return;
        View screen = app.front().getWindow().getDecorView();
        // Math.max keeps both sides at least 1, since createBitmap throws on a zero size before
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A new ARGB_8888 bitmap is transparent, so white goes under the window.
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        Dialog dialog = app.dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x80000000);
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        PopupWindow popup = app.popup();
        if (popup != null) {
            View menu = popup.getContentView().getRootView();
            // Clears the dialog's translation before moving down to place the popup on the bottom
            // edge.
            canvas.setMatrix(null);
            canvas.translate(0, bitmap.getHeight() - menu.getHeight());
            menu.draw(canvas);
        }
        File file = new File("target/screens/screen-" + (shot++) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }

    /** What an intent for another app asks for: its action (or else the screen), data, type and texts. */
    private static String describe(Intent intent) {
        // Falls back to the component, written as package/.Class, when there is no action.
        StringBuilder out = new StringBuilder(intent.getAction() != null ? intent.getAction() : intent.getComponent().flattenToShortString());
        if (intent.getData() != null) out.append(' ').append(intent.getData());
        if (intent.getType() != null) out.append(' ').append(intent.getType());
        for (String key : new String[]{Intent.EXTRA_TITLE, Intent.EXTRA_SUBJECT, Intent.EXTRA_TEXT}) {
            if (intent.getCharSequenceExtra(key) != null) out.append(" \"").append(intent.getCharSequenceExtra(key)).append('"');
        }
        // A wrapped intent, such as a chooser carries, is described in brackets by this same
        // method.
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        if (inner != null) out.append(" [").append(describe(inner)).append(']');
        return out.toString();
    }
}
