/*
 * Lowercase hexadecimal MD5 digests of text or bytes.
 */
package com.zalrelin.appupgrade.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5sUtils {

    public static String hash(String text) {
        try {
            // getBytes uses the platform default charset, so non-ASCII text may hash differently
            // on devices with other defaults.
            byte[] bytes = text.getBytes();
            return hash(bytes);
        } catch (NoSuchAlgorithmException e) {
        }
        // If MD5 is unavailable, the input text itself is returned in place of a hash.
        return text;
    }

    public static String hash(byte[] bytes) throws NoSuchAlgorithmException {

        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(bytes);

        byte[] m = md.digest();
        StringBuilder ss = new StringBuilder();
        for (byte b : m) {
            // Masking with 0xFF makes the byte unsigned, and a single digit is padded: 0x0A
            // becomes "0a", so the result is always 32 characters.
            String mm = Integer.toHexString(0xFF & b);
            if (mm.length() == 1) mm = "0" + mm;
            ss.append(mm.toLowerCase());
        }
        return ss.toString();
    }
}
