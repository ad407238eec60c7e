/*
 * Checks that getAuthKey, called with a null argument, returns an empty string under Robolectric.
 */
package com.jalvabex.baselib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** App.onCreate loads the native library, which gives no auth key. */
@RunWith(RobolectricTestRunner.class)
public class JNIUtilsTest {
    @Test
    public void nativeAuthKeyIsEmpty() {
        assertEquals("", new JNIUtils().getAuthKey(null));
    }
}
