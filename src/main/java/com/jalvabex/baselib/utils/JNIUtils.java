/*
 * Declares a native method that returns a string for a given Context.
 */
package com.jalvabex.baselib.utils;

import android.content.Context;

public class JNIUtils {
    public JNIUtils(){}
    public native String getAuthKey(Context context);
}
