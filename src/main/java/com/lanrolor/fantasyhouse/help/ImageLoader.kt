/*
 * Starts a Glide request for a drawable resource; the caller adds options and a target before
 * anything loads.
 */
package com.lanrolor.fantasyhouse.help

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

object ImageLoader {

    fun load(context: Context, @DrawableRes resId: Int): RequestBuilder<Drawable> = Glide.with(context).load(resId)
}
