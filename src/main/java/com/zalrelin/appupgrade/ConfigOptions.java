/*
 * Holds the settings that AppUpgradeManager reads. Server domain and debug mode are read once at
 * construction; request params, channel, auth key and exception listener are read on every
 * request. Setters return this for chaining. The params map is kept by reference, so later edits
 * to it change later requests.
 */
package com.zalrelin.appupgrade;

import java.util.HashMap;
import java.util.Map;

public class ConfigOptions {
    private ExceptionListener exceptionListener;
    private Map<String,Object> requestParams = new HashMap<>();
    private boolean debugModel=false;
    private String serverDomain=null;
    private String authKey="";
    private String channel="";

    public String getAuthKey() {
        return authKey;
    }

    public String getChannel() {
       return channel;
    }

    public ExceptionListener getExceptionListener() {
        return exceptionListener;
    }

    public Map<String, Object> getRequestParams() {
        return requestParams;
    }

    public String getServerDomain() {
       return serverDomain;
    }

    public boolean isDebugModel() {
        return debugModel;
    }

    public ConfigOptions setAuthKey(String authKey) {
        this.authKey = authKey;
        return this;
    }

    public ConfigOptions setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public ConfigOptions setDebugModel(boolean debugModel) {
        this.debugModel = debugModel;
        return this;
    }

    public ConfigOptions setExceptionListener(ExceptionListener exceptionListener) {
        this.exceptionListener = exceptionListener;
        return this;
    }


    /**
     * Must not be null, because both parameter builders iterate over its entries.
     */
    public ConfigOptions setRequestParams( Map<String, Object> requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    public ConfigOptions setServerDomain(String serverDomain) {
        this.serverDomain = serverDomain;
        return this;
    }
}
