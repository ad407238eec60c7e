/*
 * Wraps Des with the fixed SKEY. customencrypt puts PADDING on both sides of the text, encrypts
 * it, and shifts the first character of the Base64 output up by one. customdecrypt shifts that
 * character back down, decrypts, and strips every occurrence of PADDING.
 */
package com.jalvabex.baselib.utils;

import java.nio.charset.Charset;

public class DesUtils {
    private static final String PADDING = "adfaefdfefeifaxweo";

    public static final Charset CHARSET = Charset.forName("utf-8");

    public static final String SKEY = "DES_KEY_PLACEHOLDER";//秘钥

    /**
     * 下一个字符
     *
     * @param c char
     * @return String
     */
    private static String incChar(char c) {
        final char ch[] = new char[1];
        ch[0] = (char) (c + 1);
        return new String(ch);
    }


    /**
     * 前一个字符
     *
     * @param c char
     * @return String
     */
    private static String decChar(char c) {
        final char ch[] = new char[1];
        ch[0] = (char) (c - 1);
        return new String(ch);
    }

    /**
     * A null or empty str throws inside the try and yields null. If decryption fails, Des hands
     * back its input, which still has PADDING stripped.
     */
    public static String customdecrypt(String str) {
        String s = null;
        try {
            String enData = decChar(str.charAt(0)) + str.substring(1);
            s = Des.decode(SKEY, enData);
            s = s.replaceAll(PADDING, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String customencrypt(String str) {
        String s = Des.encode(SKEY, new StringBuffer().append(PADDING).append(str).append(PADDING).toString());
        char c = s.charAt(0);
        s = incChar(c) + s.substring(1);
        return s;
    }


}
