/*
 * Stand-in for MaterialIntroView's PreferencesManager (co.mobiwise.materialintro), which no
 * registry serves here: whether an intro of that id was shown, kept in SharedPreferences.
 */
package co.mobiwise.materialintro.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesManager {
    private final SharedPreferences prefs;

    public PreferencesManager(Context context) {
        prefs = context.getSharedPreferences("material_intro_preferences", Context.MODE_PRIVATE);
    }

    public boolean isDisplayed(String id) {
        return prefs.getBoolean(id, false);
    }
}
