/*
 * Decodes an asset twice: first its bounds only, to pick a sample size, then its pixels at that
 * size.
 */
package com.lanrolor.fantasyhouse.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

object BitmapUtils {

    /** Decodes an asset image, scaled down by a power of two while it stays at least width x height. */
    fun decodeAssetsBitmap(context: Context, fileName: String, width: Int, height: Int): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // That stream has been consumed, so the second decode opens the asset again.
        context.assets.open(fileName).use { BitmapFactory.decodeStream(it, null, options) }
        var sampleSize = 1
        // For a 4000x3000 asset asked at 1000x700, halving to 2000x1500 passes, then 1000x750
        // passes, then 500x375 fails, so the sample size is 4.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2
        }
        options.inJustDecodeBounds = false
        options.inSampleSize = sampleSize
        return context.assets.open(fileName).use { BitmapFactory.decodeStream(it, null, options) }
    }
}
