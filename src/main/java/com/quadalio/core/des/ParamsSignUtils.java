/*
 * Builds and checks a request signature. The map's values, sorted by key, are wrapped on both
 * sides with a fixed key joined to the caller's key, and the MD5 of that string is compared
 * against the map's "sign" entry.
 */
package com.quadalio.core.des;

import com.quadalio.common.utils.Md5sUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ParamsSignUtils {

    private static final String custom_disturbance_key = "YOUR_DISTURBANCE_KEY";

    /**
     * This changes the caller's map: the "sign" entry is removed before the signature is
     * recomputed, so afterwards the map holds only the signed fields. A missing or null sign
     * returns false, and the comparison ignores case.
     */
    public static boolean checkSign(Map<String, Object> paramsMap, String signKey) {
        if (!paramsMap.containsKey("sign")) {
            return false;
        } else {
            Object signObj = paramsMap.get("sign");
            if (signObj == null) {
                return false;
            } else {
                String sign = signObj.toString();
                paramsMap.remove("sign");
                String signNew = signForParametersV2(paramsMap, signKey);
                return signNew.equalsIgnoreCase(sign);
            }
        }
    }

    public static String md5(String string) {
        if (string == null || string.length() == 0) {
            return null;
        }
        return Md5sUtils.hash(string);
    }

    public static String signForParametersV2(Map<String, Object> parameters, String mKey) {
        parameters.remove("sign");
        List<Map.Entry<String, Object>> infoIds = new ArrayList<>(parameters.entrySet());
        // Keys only set the order and are not hashed; e.g. {b=2, a=1} becomes secretKey + "12" +
        // secretKey, and null values add nothing.
        Collections.sort(infoIds, (o1, o2) -> o1.getKey().compareTo(o2.getKey()));
        String secretKey = custom_disturbance_key + mKey;
        StringBuilder sb = new StringBuilder(secretKey);
        for (Map.Entry<String, Object> item : infoIds) {
            Object value = item.getValue();
            if (value != null) {
                sb.append(value);
            }
        }
        sb.append(secretKey);
        return md5(sb.toString());
    }
}
