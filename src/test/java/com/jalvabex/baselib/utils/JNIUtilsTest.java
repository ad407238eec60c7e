package com.jalvabex.baselib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The native library loads as App.onCreate loads it, and gives no auth key. */
public class JNIUtilsTest {
    @Test
    public void nativeAuthKeyIsEmpty() {
        System.loadLibrary("native-lib");
        assertEquals("", new JNIUtils().getAuthKey(null));
    }
}
