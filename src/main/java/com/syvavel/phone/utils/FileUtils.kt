/*
 * Copies one bundled asset to a file path, replacing any existing file; both streams close even
 * when the copy fails.
 */
package com.syvavel.phone.utils

import android.content.Context
import java.io.File

object FileUtils {
    /** Copies the asset name to the file at dst, making its folders. */
    fun copyAssetsToDst(context: Context, name: String, dst: String) {
        val file = File(dst)
        file.parentFile?.mkdirs()
        context.assets.open(name).use { input -> file.outputStream().use { input.copyTo(it) } }
    }
}
