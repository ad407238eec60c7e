/*
 * Reads the shared errCode and msg fields of a service answer into this object and returns it.
 * optString turns a missing key into an empty string, so a missing errCode never counts as
 * success.
 */
package com.zalrelin.appupgrade.network.mapping;

import org.json.JSONObject;

/**
 * The envelope of the upgrade service's answers: errCode "000000" is success, msg tells why not.
 */
public class HttpBaseResult {
    public String errCode;
    public String msg;

    public HttpBaseResult parseJson(JSONObject jsonObject) {
        this.errCode = jsonObject.optString("errCode");
        this.msg = jsonObject.optString("msg");
        return this;
    }

    public boolean isSuccess() {
        return "000000".equals(errCode);
    }
}
