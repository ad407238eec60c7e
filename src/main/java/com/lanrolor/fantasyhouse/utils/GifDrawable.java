/*
 * Builds a looping frame animation from drawables, showing each for the same duration in
 * milliseconds and skipping null entries.
 */
package com.lanrolor.fantasyhouse.utils;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

public class GifDrawable extends AnimationDrawable {

    public GifDrawable(Drawable[] frames, int duration) {
        for (Drawable drawable : frames) {
            if (drawable != null)
                addFrame(drawable, duration);
        }
        setOneShot(false);
    }
}
