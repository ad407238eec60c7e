/*
 * Produces MD5 digests as lowercase hex strings, always 32 characters for the 16-byte digest.
 */
package com.lanrolor.fantasyhouse.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5sUtils {

    /**
     * Encodes with the platform default charset. If MD5 is unavailable, the input is returned
     * unchanged.
     */
    public static String hash(String oriStr) {
        String result = oriStr;
        try {
            result = Md5sUtils.hash(oriStr.getBytes());
        } catch (NoSuchAlgorithmException ignore) {
        }
        return result;
    }


    public static String hash(byte[] bytes) throws NoSuchAlgorithmException {
        byte[] b;
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(bytes);
        b = md.digest();
        int i;
        StringBuilder buf = new StringBuilder();
        for (int offset = 0; offset < b.length; offset++) {
            // Converts each signed byte to 0..255 and pads it to two digits: -1 becomes "ff" and
            // 10 becomes "0a".
            i = b[offset];
            if (i < 0) i += 256;
            if (i < 16) buf.append("0");
            buf.append(Integer.toHexString(i));
        }
        return buf.toString().toLowerCase();
    }
}
