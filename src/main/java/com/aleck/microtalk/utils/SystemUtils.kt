/*
 * Helpers that read facts about the app and the device from a Context, such as manifest meta-data,
 * package version, network state and screen size, and that open the system's store page or share
 * sheet. Each call reads the value again; nothing is cached. The market checks compare the
 * meta-data value exactly, so a missing value, or one spelled in a different case, matches neither
 * check.
 */
package com.aleck.microtalk.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import java.io.ByteArrayOutputStream

object SystemUtils {

    /** The manifest's application meta-data under key, or null. */
    fun getMetaData(context: Context, key: String): String? {
        // GET_META_DATA is required, or metaData comes back null; a value written as a number
        // comes back as a number and is turned into text by toString.
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get(key)?.toString()
    }

    /** The store this build is for (meta-data "market"). */
    fun getMarket(context: Context): String = getMetaData(context, "market") ?: ""

    fun isVivoMarket(context: Context) = getMarket(context) == "vivo"

    fun isHWMarket(context: Context) = getMarket(context) == "huawei"

    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getPackageName(context: Context): String? = context.packageName

    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only the active network counts; with no active network the null check makes the result
        // false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** dp in pixels of this screen. */
    fun getScaleSize(context: Context, dp: Int): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Opens the app's page in the store; without a store app nothing opens. */
    fun goToMarket(context: Context, packageName: String) {
        // NEW_TASK is needed because context may be an Application, which can start an activity
        // only with this flag.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogUtils.d("goToMarket: no store app")
        }
    }

    /** The system share sheet with a text. */
    fun share(context: Context, title: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, text)
        // The chooser intent is the one started, so the flag goes on it and not on the inner share
        // intent.
        context.startActivity(Intent.createChooser(intent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The asset stream is closed after decoding. A missing name throws, and data that cannot be
     * decoded gives null.
     */
    fun getBitmapFromAssets(context: Context, name: String): Bitmap? =
        context.assets.open(name).use { BitmapFactory.decodeStream(it) }

    /** The bitmap as JPEG bytes at that quality (0-100). */
    fun bitmap2Bytes(bitmap: Bitmap, quality: Int): ByteArray {
        val out = ByteArrayOutputStream()
        // JPEG keeps no transparency, so transparent pixels do not survive.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        return out.toByteArray()
    }
}
