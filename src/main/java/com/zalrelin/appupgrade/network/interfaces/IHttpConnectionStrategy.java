/*
 * Callers call connect once with the URL, method, params, headers and timeout. They then read the
 * status, headers and body through the getters, and end with disconnect.
 */
package com.zalrelin.appupgrade.network.interfaces;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

/**
 * One HTTP exchange: connect sends the request, the getters read its answer.
 */
public interface IHttpConnectionStrategy {
    void connect(String url, String method, Map<String, String> params, Map<String, String> headers, int timeout) throws IOException;

    void disconnect();

    String getContentEncoding();

    long getContentLength();

    String getContentType();

    InputStream getErrorStream();

    Map<String, List<String>> getHeaderFields();

    InputStream getInputStream();

    int getResponseCode();

    boolean isSuccessful();
}
