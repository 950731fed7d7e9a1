/*
 * Builds Glide request options that either crop a picture to a circle or round its corners with an
 * 8 dp radius, converted to this screen's pixels. getRoundOptions ignores its context.
 */
package com.aleck.microtalk.glide

import android.content.Context
import com.aleck.microtalk.utils.SystemUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

object RoundConerFactory {
    /** A round picture, for heads. */
    fun getRoundOptions(context: Context): RequestOptions = RequestOptions.circleCropTransform()

    /** A picture with rounded corners. */
    fun getRoundConnerOptions(context: Context): RequestOptions =
        RequestOptions.bitmapTransform(RoundedCorners(SystemUtils.getScaleSize(context, 8)))
}
