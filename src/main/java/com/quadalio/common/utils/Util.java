/*
 * Converts between dp and pixels with the screen density and derives a height that keeps a ratio;
 * MD5 hashing is passed on to Md5sUtils.
 */
package com.quadalio.common.utils;

import android.content.Context;

public class Util {

    public static String stringToMD5(String data) {
        return Md5sUtils.hash(data);
    }

    /**
     * Width and height for the given width that keep the ratio ratioW:ratioH, e.g. (640, 100, 1280)
     * gives {1280, 200}.
     */
    public static float[] calculateWHRatioOfWidth(int ratioW, int ratioH, int width) {
        return new float[]{width, width * (float) ratioH / ratioW};
    }

    public static int dipToPixel(Context context, int dip) {
        // Adding 0.5 before the int cast rounds half up: 10 dp at density 2.75 is 27.5, which
        // gives 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
