/*
 * Signs and checks request parameter maps. The entries are sorted by key and their non-null values
 * concatenated, SALT+authKey is added at both ends, and the whole string is hashed with MD5 as
 * lowercase hex. checkSign recomputes the signature without "sign" and compares it to the given
 * one, ignoring case. The auth key comes from JNIUtils once and is then cached.
 */
package com.lanrolor.fantasyhouse.utils;

import com.jalvabex.baselib.utils.JNIUtils;
import com.lanrolor.fantasyhouse.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ParamsSignUtils {
    public static final String TAG = "ParamsSignUtils";

    private static final String SALT = "YOUR_SIGN_SALT";
    private static String authKey;

    /**
     * 检测参数合法性
     *
     * @param parameters 含 sign 的参数
     * @return true通过，false不通过
     */
    public static boolean checkSign(Map<String, Object> parameters) {
        // A missing or null sign fails. Otherwise "sign" is removed from the caller's map, so the
        // map no longer holds it after the call.
        if (!parameters.containsKey("sign")) {
            return false;
        }
        Object object = parameters.get("sign");
        if (object == null) {
            return false;
        }
        String sign = object.toString();
        parameters.remove("sign");
        String md5Key = ParamsSignUtils.signForParametersV2(parameters);

        // Case is ignored because the computed hash is always lowercase.
        if (md5Key.equalsIgnoreCase(sign)) {
            return true;
        }
        return false;
    }

    public static String getAutoKey() {
        if(authKey==null) authKey = new JNIUtils().getAuthKey(App.getINSTANCE());
        return authKey;
    }

    /**
     * 用MD5算法加密
     *
     * @param value 将要加密的字符串
     * @return 返回一个16进制加密的String对象，输入为空时返回null
     */
    public static String md5(String value) {
        // Null or empty input gives null instead of a hash.
        if (value == null || value.length() == 0) return null;
        String result = null;
        result = Md5sUtils.hash(value);
        return result;
    }

    public static String signForParametersV2(Map<String, Object> parameters) {
        parameters.remove("sign");
        // Only the order comes from the keys; the keys themselves are not part of the signed
        // string. For {b:"2", a:"1"} the string is prefix + "1" + "2" + prefix.
        List<Map.Entry<String, Object>> infoIds = new ArrayList<>(parameters.entrySet());
        //对所有传入的参数按照字段名的 ASCⅡ 码从小到大排序（字典序）：
        Collections.sort(infoIds, Map.Entry.comparingByKey());
        if(authKey==null) authKey = getAutoKey();
        String prefix =SALT + authKey;
        StringBuilder signValue = new StringBuilder(prefix);
        for (Map.Entry<String, Object> param : infoIds) {
            Object value = param.getValue();
            // A null value adds nothing, so it signs the same as a missing key.
            if (value != null) {
                signValue.append(value);
            }
        }
        signValue.append(prefix);
        String md5Key = md5(signValue.toString());
        return md5Key;
    }




}
