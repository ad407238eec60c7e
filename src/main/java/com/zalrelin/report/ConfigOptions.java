/*
 * Holds the reporting settings in mutable fields with getters and setters. A new instance takes
 * the server URL and starts with debug mode off, an empty auth key and an empty JSON object of
 * request parameters. It also starts with a flush interval of 60, a bulk size of 10 and no
 * exception callback.
 */
package com.zalrelin.report;

import org.json.JSONObject;

public class ConfigOptions {
    private String authKey;
    private JSONObject requestParams;
    private String serverUrl;
    private boolean debugMode;
    private int flushInterval;
    private int flushBulkSize;
    private IReportExceptionCallback reportExceptionCallback;


    public ConfigOptions(String serverUrl) {
        debugMode = false;
        authKey = "";
        requestParams = new JSONObject();
        flushInterval = 60;
        flushBulkSize = 10;
        reportExceptionCallback = null;

        this.serverUrl = serverUrl;
    }

    public String getAuthKey() {
        return authKey;
    }

    public int getFlushBulkSize() {
        return flushBulkSize;
    }

    public int getFlushInterval() {
        return flushInterval;
    }

    public IReportExceptionCallback getReportExceptionCallback() {
        return reportExceptionCallback;
    }

    public JSONObject getRequestParams() {
        return requestParams;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public boolean isDebugModel() {
        return debugMode;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public void setDebugModel(boolean debugModel) {
        this.debugMode = debugModel;
    }

    public void setFlushBulkSize(int flushBulkSize) {
        this.flushBulkSize = flushBulkSize;
    }

    public void setFlushInterval(int flushInterval) {
        this.flushInterval = flushInterval;
    }

    public void setReportExceptionCallback(IReportExceptionCallback reportExceptionCallback) {
        this.reportExceptionCallback = reportExceptionCallback;
    }

    /**
     * Stores the given object itself, so later changes by the caller show through
     * getRequestParams, and null replaces the empty default.
     */
    public void setRequestParams(JSONObject requestParams) {
        this.requestParams = requestParams;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }
}
