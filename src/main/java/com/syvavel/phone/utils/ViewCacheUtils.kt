package com.syvavel.phone.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.aleck.microtalk.utils.LogUtils
import java.util.HashMap

object ViewCacheUtils {

    var asyncLayoutInflater : AsyncLayoutInflater? = null

    var viewCache : HashMap<Int, View> = HashMap()

    // Inflates the layout in the background and caches the view under its layout id.
    fun load(context: Context, @LayoutRes layoutRes : Int) {
        // Built once from the first context given, then reused for every later load.
        if (asyncLayoutInflater == null) {
            asyncLayoutInflater = AsyncLayoutInflater(context)
        }
        asyncLayoutInflater?.inflate(layoutRes, null, object : AsyncLayoutInflater.OnInflateFinishedListener {
            override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
                // Delivered on the main thread. Loading the same layout again replaces the cached
                // view.
                viewCache[layoutRes] = view
                LogUtils.d("view load success => " + view)
            }
        })
    }

    /**
     * Null until inflation finishes, or after release. Repeated calls return the same view
     * instance.
     */
    fun loadFromCache(@LayoutRes layoutRes : Int) : View? {
        return viewCache[layoutRes]
    }

    // The inflater goes too, so it keeps no context that has since ended.
    fun release() {
        viewCache.clear()
        asyncLayoutInflater = null
    }
}
