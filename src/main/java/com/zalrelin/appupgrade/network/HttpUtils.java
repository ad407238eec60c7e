/*
 * Static HTTP helpers around HttpURLConnection. postData sends a JSON string as a POST body,
 * follows at most one redirect and returns the response body decoded as UTF-8; doPostConnect is
 * the public entry point and turns every failure into null. Headers are first completed with
 * defaults and then added to the connection, and a single cleanup method releases the streams and
 * the connection on every exit path. buildQuery also turns a parameter map into the encoded string
 * that HttpURLConnectionStrategy writes as its POST body. Other helpers check the active network
 * by API level and resolve redirect targets.
 */
package com.zalrelin.appupgrade.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.zalrelin.appupgrade.network.exceptions.ConnectErrorException;
import com.zalrelin.appupgrade.network.exceptions.ResponseErrorException;
import com.zalrelin.appupgrade.utils.LogUtils;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HttpUtils {

    private static final String TAG = "HttpUtils";

    public static final String DEFAULT_CHARSET = "UTF-8";
    public static final int CONNECTION_TIMEOUT = 5000;

    /**
     * Adds each default only when the map lacks that exact key, so caller values win. It writes
     * into the given map, so when that map is reused for a redirected request it already holds the
     * defaults.
     */
    private static void setDefaultHeaders(Map<String, String> headers) {
        if (!headers.containsKey("Content-Type")) {
            headers.put("Content-Type", "application/json; charset=" + DEFAULT_CHARSET);
        }
        if (!headers.containsKey("Content-Accept")) {
            headers.put("Accept", "*/*");
        }
        if (!headers.containsKey("User-Agent")) {
            headers.put("User-Agent", "Apache-HttpClient/UNAVAILABLE (java 1.4)");
        }
        if (!headers.containsKey("Connection")) {
            headers.put("Connection", "Keep-Alive");
        }
        if (!headers.containsKey("Charset")) {
            headers.put("Charset", DEFAULT_CHARSET);
        }
    }

    /**
     * Each resource is closed in its own try, so one failure is logged and the rest are still
     * released. Null arguments are skipped, so callers pass null for anything they never opened.
     */
    private static void closeAll(BufferedOutputStream bout,
                                 OutputStream out, InputStream in, HttpURLConnection connection){
        if(bout != null) {
            try {
                bout.close();
            } catch (Exception e) {
                LogUtils.i(TAG + " " + e.getMessage());
            }
        }
        if(out != null) {
            try {
                out.close();
            } catch (Exception e) {
                LogUtils.i(TAG + " " + e.getMessage());
            }
        }
        if(in != null) {
            try {
                in.close();
            } catch (Exception e) {
                LogUtils.i(TAG + " " + e.getMessage());
            }
        }
        if(connection != null) {
            try {
                connection.disconnect();
            } catch (Exception e) {
                LogUtils.i(TAG + " " + e.getMessage());
            }
        }
    }

    /**
     * Returns null for a null or empty map, and an empty string when every entry is skipped. When
     * encode is true only values are URL-encoded; keys are appended as they are.
     */
    public static String buildQuery(Map<String, String> params, String charset, boolean encode) throws IOException {

        if (params == null || params.isEmpty()) {
            return null;
        }

        StringBuilder query = new StringBuilder();
        Set<Map.Entry<String, String>> entries = params.entrySet();
        boolean hasParam = false;

        for (Map.Entry<String, String> entry : entries) {
            String key = entry.getKey();
            String value = entry.getValue();
            // 忽略参数名或参数值为空的参数
            if (key == null || key.length() == 0 || value == null || value.length() == 0) {
                continue;
            } else {
                // hasParam puts an & before every kept entry except the first. Iterating a=1,
                // b="", c=3 gives a=1&c=3, with no leading or doubled separator.
                if (hasParam) {
                    query.append("&");
                } else {
                    hasParam = true;
                }
                query.append(key).append("=");
                if (encode && !TextUtils.isEmpty(value)) {
                    query.append(URLEncoder.encode(value, charset));
                } else {
                    query.append(value);
                }
            }
        }

        LogUtils.d("  ------------------> params list : " + query.toString());

        return query.toString();
    }

    private static boolean isNetworkAvailable(final ConnectivityManager manager) {
        if(manager == null) {
            return false;
        }
        // Below API 23 the NetworkInfo connected flag is used; from API 23 on,
        // NetworkUtils.isNetworkValid judges the active Network's capabilities. A null manager, no
        // active network or missing capabilities all give false.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            final NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } else {
            final Network network = manager.getActiveNetwork();
            if (network != null) {
                final NetworkCapabilities nc = manager.getNetworkCapabilities(network);
                if (nc != null) {
                    return NetworkUtils.isNetworkValid(nc);
                }
            }
        }
        return false;
    }

    /**
     * isRedirects tells whether this call is already following a redirect. doPostConnect passes
     * false and the recursive call passes true, which limits the chain to one redirect.
     */
    private static String postData(String urlStr, Map<String, String> headers, String jsonData, boolean isRedirects) throws ConnectErrorException, ResponseErrorException {

        BufferedOutputStream bufferedOutputStream = null;
        OutputStream out = null;
        InputStream in = null;
        int responseCode = 0;
        String result = null;
        URL url = null;
        HttpURLConnection connection = null;

        try {
            url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            if (connection == null) {
                LogUtils.i(TAG + " " + String.format("can not connect %s, it shouldn't happen", url.toString()));
                return null;
            }

            // An empty body returns null before anything is sent; the finally block still
            // disconnects the connection that was opened.
            if(TextUtils.isEmpty(jsonData)) {
                return null;
            }

            if(headers == null) {
                headers = new HashMap<>();
            }
            // Headers must all be set before getOutputStream, which connects and sends them.
            setDefaultHeaders(headers);
            addRequestHeaders(connection, headers);

            // The fixed length is the UTF-8 byte count, not the character count: {"a":"é"} is 9
            // characters but 10 bytes. The write below uses the same encoding, so the declared and
            // written lengths match.
            connection.setFixedLengthStreamingMode(jsonData.getBytes(DEFAULT_CHARSET).length);
            connection.setDoOutput(true);
            connection.setConnectTimeout(CONNECTION_TIMEOUT);
            connection.setReadTimeout(CONNECTION_TIMEOUT);
            connection.setRequestMethod("POST");

            //得到输出流
            out = connection.getOutputStream();
            bufferedOutputStream = new BufferedOutputStream(out);
            bufferedOutputStream.write(jsonData.getBytes(DEFAULT_CHARSET));
            bufferedOutputStream.flush();

            // getResponseCode finishes the request and reads the status line, so the body must
            // already be flushed at this point.
            responseCode = connection.getResponseCode();
            LogUtils.i(TAG + " responseCode: " + responseCode);

            // A 301, 302 or 307 on the first attempt re-posts the same JSON and headers to the
            // Location target. When no target is found, the redirect response itself is read, and
            // because its code is not 200 it ends in ResponseErrorException.
            if (!isRedirects && NetworkUtils.needRedirects(responseCode)) {
                String location = NetworkUtils.getLocation(connection, urlStr);
                if (!TextUtils.isEmpty(location)) {
                    // The first connection is released before recursing, so it is not held open
                    // during the redirected request.
                    closeAll(bufferedOutputStream, out, null, connection);
                    return postData(location, headers, jsonData, true);
                }
            }

            // A FileNotFoundException from getInputStream is taken as an error status, and the
            // body is read from getErrorStream instead, which may be null. Other IOExceptions go
            // to the outer catch.
            try {
                in = connection.getInputStream();
            } catch (FileNotFoundException e) {
                in = connection.getErrorStream();
            }

            // With no stream the body stays empty, so result becomes an empty string.
            byte[] bytes = new byte[0];
            if (in != null) {
                bytes = readAllBytes(in);
                in.close();
            }

            result = new String(bytes, DEFAULT_CHARSET);

            // Only exactly 200 counts as success: a 201 or 204 also throws, with the decoded body
            // and the code in the message.
            if (responseCode != 200) {
                String desc = String.format("Request failure with response '%s', the response code is '%d'", result, responseCode);
                throw new ResponseErrorException(desc, responseCode);
            }

        } catch (IOException e3) {
            // I/O failures are wrapped as ConnectErrorException, including a malformed URL because
            // MalformedURLException is an IOException.
            throw new ConnectErrorException(e3);
        } finally {
            closeAll(bufferedOutputStream, out, in, connection);
        }

        return result;
    }

    /**
     * Returns the response body, or null for an empty body, a connection error or any status other
     * than 200, so callers cannot tell these cases apart. Only the default headers are sent.
     */
    public static String doPostConnect(String urlStr, String jsonData) {
        try {
            return postData(urlStr, null, jsonData, false);
        } catch (ConnectErrorException e) {
            e.printStackTrace();
        } catch (ResponseErrorException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void addRequestHeaders(HttpURLConnection connection, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return;
        }
        // addRequestProperty appends rather than replaces, so a key already set on the connection
        // gets a second value. Entries with an empty key or value are dropped.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                connection.addRequestProperty(key, value);
            }
        }
    }

    /**
     * Reads 8 KiB chunks until read returns -1 and keeps the whole body in memory; an empty stream
     * gives a zero-length array. The caller closes the stream.
     */
    private static byte[] readAllBytes(final InputStream inputStream) throws IOException {
        int bufLen = 8 * 1024;
        byte[] buffer = new byte[bufLen];
        int length = 0;
        byte[] response;
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        while (true) {
            if (!((length = inputStream.read(buffer, 0, bufLen)) != -1)) break;
            byteArrayOutputStream.write(buffer, 0, length);
        }
        byteArrayOutputStream.flush();
        response = byteArrayOutputStream.toByteArray();
        return response;
    }

    /**
     * Reads the Location header and tries a lowercase name as well. Returns null when the
     * connection or origin URL is missing or when neither header is present.
     */
    public static String getLocation(final HttpURLConnection connection, String originUrlStr) throws MalformedURLException {
        if (connection == null || TextUtils.isEmpty(originUrlStr)) {
            return null;
        }
        String location = connection.getHeaderField("Location");
        if (TextUtils.isEmpty(location)) {
            location = connection.getHeaderField("location");
        }
        if (TextUtils.isEmpty(location)) {
            return null;
        }
        if (!(location.startsWith("http://") || location.startsWith("https://"))) {
            URL url = new URL(originUrlStr);
            // 相对路径的location拼接上原地址的协议和主机
            location = url.getProtocol() + "://" + url.getHost() + location;
        }
        return location;
    }

    /**
     * True only for 301, 302 and 307; other 3xx codes, such as 303 or 308, are not followed.
     */
    public static boolean needRedirects(int responseCode) {
        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM
                || responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                || responseCode == 307) {
            return true;
        }
        return false;
    }
}
