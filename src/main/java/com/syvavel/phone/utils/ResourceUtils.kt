/*
 * Looks up a view id by its name in this app's own package.
 */
package com.syvavel.phone.utils

import android.content.Context

object ResourceUtils {
    /** The id resource of that name in this app, or 0. */
    fun getId(context: Context, name: String): Int =
        context.resources.getIdentifier(name, "id", context.packageName)
}
