package com.syvavel.phone.host;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.syvavel.phone.Driver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The host session: the app from its launcher activity (Driver), then commands from standard
 * input, one a line: "tap TEXT_OR_ID", "type ID TEXT", "back", "wait MS". After each, the texts
 * of the screen in front and a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostSession {
    private int shot;

    @Test
    public void run() throws Exception {
        Driver app = Driver.start();
        app.pass(2000);
        show(app, "start");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "tap": app.tap(line.substring(4).trim()); app.pass(1000); break;
                    case "type": app.type(words[1], words.length > 2 ? words[2] : ""); app.pass(300); break;
                    case "back": app.back(); app.pass(1000); break;
                    case "wait": app.pass(Long.parseLong(words[1])); break;
                    default: System.out.println("unknown command: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("failed: " + line + ": " + e);
            }
            show(app, line);
        }
    }

    /** Prints the texts of the screen in front and writes its screenshot. */
    private void show(Driver app, String after) throws Exception {
        System.out.println("=== " + after + " -> " + app.front().getClass().getSimpleName());
        System.out.print(app.texts());
        View screen = app.front().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        Dialog dialog = app.dialog();
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x80000000);
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File file = new File("target/screens/screen-" + (shot++) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getPath());
    }
}
