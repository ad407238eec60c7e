/*
 * Computes the lowercase hexadecimal MD5 digest of a string or byte array, always 32 characters
 * for the 16-byte result.
 */
package com.jalvabex.baselib.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String hash(String string) {
        try {
            return hash(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            // When the MD5 algorithm is unavailable, the original string is returned unhashed.
            return string;
        }
    }

    public static String hash(byte[] bytes) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(bytes);
        byte[] messageDigest = md.digest();
        StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < messageDigest.length; i++) {
            // Masking with 0xFF turns the signed byte into 0 to 255; bytes below 16 give one
            // digit, e.g. 0x0a gives "a", padded to "0a".
            String h = Integer.toHexString(0xFF & messageDigest[i]);
            if (h.length() == 1) {
                h = "0" + h;
            }
            hexString.append(h.toLowerCase());
        }
        return hexString.toString();
    }
}
