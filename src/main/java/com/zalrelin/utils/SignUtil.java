/*
 * Builds a signature for a JSON string: it strips spaces and line breaks, cuts the rest into
 * fixed-length pieces, sorts the pieces, rejoins them, appends a salt and a caller-supplied
 * factor, and passes the result through sha256Hex and then md5Hex. getSign uses subStr and trimStr
 * as its two preparation steps.
 */
package com.zalrelin.utils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SignUtil {
    private static final String SIGN_SALT = "<sign-salt>";
    public static final int CHUNK_SIZE = 10;
    public static final String SIGN_HEAD_KEY = "jyklcsign";
    public static String getSign(@NonNull String jsonData,String encryptionFactor) {
        //去除所有空格、回车符、换行符
        String trim = trimStr(jsonData);
        if (trim.equals("")) {
            return null;
        }
        //截取原生字符串
        List<String> chunkList = subStr(trim, CHUNK_SIZE);
        // Sorting the pieces lexicographically makes the signature depend on which pieces occur,
        // not on their order. For example, "abcdefghijKLM" splits into "abcdefghij" and "KLM", and
        // "KLM" sorts first because uppercase letters have lower code points.
        Collections.sort(chunkList, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        StringBuilder sb = new StringBuilder();
        for (String chunk : chunkList) {
            sb.append(chunk);
        }
        sb.append(SIGN_SALT).append(encryptionFactor);
        //SHA256签名，MD5签名
        String sign = DigestUtils.md5Hex(DigestUtils.sha256Hex(sb.toString()));
        return sign;
    }
    /**
     * 源数据截取
     * @param str 源字符串
     * @param chunkSize 每段长度
     * @return 截取后的片段列表
     */
    public static List<String> subStr(String str, int chunkSize) {
        List<String> subStr = new ArrayList<>();
        int size = str.length();
        int sindex = 0;
        int length = size - sindex;
        while (length > 0) {
            // The last piece takes whatever remains, so a 23-character string gives pieces of 10,
            // 10 and 3, and an empty string gives an empty list.
            int sub = length >= chunkSize ? chunkSize : length;
            String str1 = str.substring(sindex, sindex + sub);
            subStr.add(str1);
            sindex += sub;
            length = size - sindex;
        }
        return subStr;
    }

    public static String trimStr(String str) {
        if (str != null && str.length() > 0) {
            str = str.replaceAll("\r", "");
            str = str.replaceAll("\n", "");
            str = str.replaceAll(" ", "");
        }
        return str;
    }
}
