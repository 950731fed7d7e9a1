/*
 * Shows short toasts, either plain text or text under an icon; the icon version is a centred
 * TextView shown in the middle of the screen.
 */
package com.syvavel.phone.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The text under an icon (a drawable resource). */
    @SuppressWarnings("deprecation")
    public static void showToast(Context context, int drawable, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // The icon sits above the text at its own size; 0 means no icon.
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawable, 0, 0);
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
