/*
 * Layers framing on Des with the fixed SKEY. customencrypt wraps the text in nableStr on both
 * sides, encodes it, and shifts the first output character up by one. customdecrypt shifts it back
 * down, decodes, and removes every nableStr, so the two methods must change together.
 */
package com.lanrolor.fantasyhouse.model.wapTrans;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class DesUtils {

    public final static String SKEY = "yiwafa52"; // 8位
    private final static String nableStr = "adfaefdfefeifaxweo";

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private static String shiftCharUp(char c){
        char[] chs = new char[1];
        chs[0] = (char) (c + 1);
        return String.valueOf(chs);
    }

    private static String shiftCharDown(char c){
        char[] chs = new char[1];
        chs[0] = (char) (c - 1);
        return String.valueOf(chs);
    }

    public static String customdecrypt(String srcStr){
        String re = null;
        try {
            // A null or empty srcStr throws here, and the method then returns null.
            String last = srcStr.substring(1);
            String first = shiftCharDown(srcStr.charAt(0));
            re = Des.decode(SKEY,first+last).replaceAll(nableStr,"");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return re;
    }
    public static String customencrypt(String srcStr){
        String s = Des.encode(SKEY,nableStr+srcStr+nableStr);
        String last = s.substring(1);
        // Example: Base64 output starting with 'Q' is stored starting with 'R', and customdecrypt
        // turns it back into 'Q'.
        String first = shiftCharUp(s.charAt(0));
        return first + last;
    }

}
