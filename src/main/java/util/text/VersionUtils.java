/*
 * String helpers for null and empty handling, URL encoding and version numbers, plus JsonValues
 * for reading required non-blank strings from org.json values. compareVersions uses parseVersion
 * to turn each version into an int array, then compares the arrays position by position.
 */
package util.text;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.ErrorReporter;

/**
 * 与字符串及版本信息相关的工具方法
 */
public class VersionUtils {
    public static void requireNonEmpty(String str) {
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("null or empty string");
        }
    }

    public static @NonNull String nullToEmpty(String str) {
        return (str==null) ? "" : str;
    }

    /**
     * Null or empty input gives "" whatever defSv is. defSv is returned only when the UTF-8
     * encoding is reported as unsupported. URLEncoder uses form encoding, so a space becomes "+".
     */
    public static @NonNull String urlEncode(String str, String defSv) {
        try {
            if (TextUtils.isEmpty(str)) {
                return  "";
            } 
            
            return URLEncoder.encode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return defSv;
        }

    }

    public static @NonNull String defaultIfEmpty(String str, @NonNull String defaultStr) {
        if (TextUtils.isEmpty(str)) {
            return defaultStr;
        } else {
            return str;
        }
    }

    /**
     * 如果str为null，则将其值设为 [null]；如果为空串，则设为 [empty]
     *
     * @param str 待处理字符串
     * @return 处理之后的字符串
     */
    public static @NonNull String nullToPlaceholder(String str) {
        if (str == null) {
            str = "[null]";
        } else if (str.isEmpty()) {
            str = "[empty]";
        }

        return str;
    }

    public static int[] parseVersion(@NonNull String version) {
        // Only a lowercase leading "v" is stripped, so "V1.2" leaves the part "V1", which parses
        // as 0.
        if (version.startsWith("v")) {
            version = version.substring(1);
        }

        String[] parts = version.split("\\.|_"); // 兼容1.0.0_VIP这样的格式
        int [] result = new  int[parts.length];
        for(int i = 0; i < result.length; i++) {
            int val = 0;
            // A part that isn't a decimal int, including an empty part or one too large for int,
            // is reported and stored as 0. So "1.0.0_VIP" gives [1, 0, 0, 0].
            try {
                val = Integer.valueOf(parts[i]);
            } catch (Exception e) {
                ErrorReporter.report(e);
            }
            
            result[i] = val;
        }

        return result;
    }

    /**
     * 比较两个版本号的大小， v1 <=> v2
     *
     * @return 小于0(v1<v2), 大于0（v1 > v2）, 等于0(v1 == v2)
     */
    public static int compareVersions(@NonNull String v1, @NonNull String v2) {
        int[] res1 = VersionUtils.parseVersion(v1);
        int[] res2 = VersionUtils.parseVersion(v2);

        // 从第一个位开始比较，
        //  1. 直至长度较短的数据结尾或者出现不相等的位
        //  2. 如果前面各位都相等，则位数较多的版本号较大
        int minLen = Math.min(res1.length, res2.length);
        // Parts compare as ints, not as text, so "1.10" beats "1.9" because 10 > 9.
        for (int idx = 0; idx < minLen; idx++) {
            if (res1[idx] != res2[idx]) {
                return (res1[idx] > res2[idx]) ? 1 : -1;
            }
        }

        if (res1.length == res2.length) {
            // 相等的完全一致的版本
            return 0;
        } else {
            // Length decides only when every shared position matches, so "1.2" is less than
            // "1.2.0" even though the extra part is 0.
            return (res1.length > res2.length) ? 1 : -1;
        }
    }
    
    public static class JsonValues {
        public static @NonNull String getNonEmptyString(JSONArray array, int pos) throws JSONException {
            // getString throws JSONException for a missing index. A whitespace-only value is
            // rejected after the trim, and the trimmed value is returned.
            String value = array.getString(pos).trim();
            if (TextUtils.isEmpty(value)) {
                throw new JSONException(String.format("value at \"%d\" is empty", pos));
            }
            
            return value;
        }

        public static @NonNull String getNonEmptyString(JSONObject jo, @NonNull String name) throws JSONException {
            String value = jo.getString(name).trim();
            if (TextUtils.isEmpty(value)) {
                throw new JSONException(String.format("value of \"%s\" is empty", name));
            }

            return value;
        }
    }
}
