/*
 * Encodes text as UTF-8 bytes in Base64 without line breaks; "hi" gives "aGk=".
 */
package com.zalrelin.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    /**
     * UTF-8 bytes of the string, Base64 on one line.
     */
    public static String base64(String str) {
        return Base64.encodeToString(str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
