/*
 * Builds and checks an MD5 request signature. signForParametersV2 drops any "sign" entry, sorts
 * the rest by key and joins only their values between two copies of SIGN_SALT plus appKey, then
 * hashes that text. checkSign recomputes this from the received map, so both methods change the
 * map they are given.
 */
package com.zalrelin.appupgrade.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ParamsSignUtils {

    private static final String SIGN_SALT = "YOUR_SIGN_SALT";

    /**
     * Keys are cast to String and compared by UTF-16 code unit, so "B" sorts before "a"; a null or
     * non-String key throws.
     */
    private static int compareEntryKeys(Map.Entry entry1, Map.Entry entry2) {
        String key1 = (String) entry1.getKey();
        String key2 = (String) entry2.getKey();
        return key1.compareTo(key2);
    }

    public static boolean checkSign(Map<String, Object> params, String appKey) {
        if (!params.containsKey("sign")) return false;
        Object tmp = params.get("sign");
        if (tmp == null) return false;

        String sign = tmp.toString();
        // The "sign" entry is removed from the caller's map before the recomputation.
        params.remove("sign");
        String serverSign = signForParametersV2(params, appKey);
        // The comparison ignores case, so an uppercase hex sign still matches the lowercase
        // digest.
        return serverSign.equalsIgnoreCase(sign);
    }

    public static String md5(String message) {
        if (message == null || message.length() == 0) return null;
        return Md5sUtils.hash(message);
    }

    public static String signForParametersV2(Map<String, Object> parameters, String appKey) {
        parameters.remove("sign");
        List<Map.Entry<String, Object>> list = new ArrayList<>(parameters.entrySet());
        Collections.sort(list, (o1, o2) -> compareEntryKeys(o1, o2));

        // Example: with salt S, appKey k and params {b=2, a=1}, the hashed text is "Sk12Sk"; keys
        // themselves are not included, and null values are skipped.
        final String salt = SIGN_SALT + appKey;

        StringBuilder sb = new StringBuilder(salt);
        for (Map.Entry<String, Object> entry : list) {
            final Object val = entry.getValue();
            if (val != null) {
                sb.append(val);
            }
        }
        sb.append(salt);
        return md5(sb.toString());
    }
}
