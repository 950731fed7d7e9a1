/*
 * Holds helpers that read the app's package name and market channel through SystemUtils and map a
 * user's bigLevel to a drawable resource id. No method keeps state between calls, so they can be
 * called in any order.
 */
package com.syvavel.phone.utils

import android.content.Context
import com.aleck.microtalk.utils.SystemUtils
import com.syvavel.phone.R
import com.syvavel.phone.model.User

object Tools {

    fun isOppo(context : Context): Boolean {
        // Throws if the package name is null; returns true only for an exact match of
        // "com.syvavel.ttdt".
        val pkg = SystemUtils.getPackageName(context)
        if (pkg!!.equals("com.syvavel.ttdt"))
            return true
        return false
    }

    /**
     * Maps bigLevel 0 through 5 to one of six drawables in that order. Any other value, such as -1
     * or 6, falls to else and returns 0, which is not a valid resource id.
     */
    fun getDwResByLevel(user: User): Int {
        when (user.bigLevel) {
            0 -> {
                return R.drawable.qingtong_icon
            }
            1 -> {
                return R.drawable.baiyin_icon
            }
            2 -> {
                return R.drawable.huangjin_icon
            }
            3 -> {
                return R.drawable.bojin_icon
            }
            4 -> {
                return R.drawable.zuanshi_icon
            }
            5 -> {
                return R.drawable.wangzhe_icon
            }
            else -> {
                return 0
            }
        }
    }

    // Every market channel is currently treated as checked.
    fun isCheckChannel(context: Context):Boolean {
        // The case-insensitive match on three names does not change the result, because both
        // branches return true.
        val mar = SystemUtils.getMarket(context)
        if (mar.equals("huawei", false) ||
            mar.equals("vivo", false) ||
            mar.equals("xiaomi", false)){
            return true
        }
        return true
    }

    /**
     * Returns true for every context without reading it.
     */
    fun isCanShowWz(context: Context):Boolean {
        return true
    }

}
