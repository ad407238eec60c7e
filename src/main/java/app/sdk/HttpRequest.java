/*
 * Wraps one HttpURLConnection for one target URL and is used as a builder. open comes first, then
 * setMethod, setHeaders and writeBody, and getResponse comes last. Each later step throws
 * IOException while no connection exists. Only a 200 answer yields the body as a stream; any other
 * status carries the error body as bytes instead.
 */
package app.sdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.funshion.toolkits.android.tksdk.net.http.HttpClient.ContentEncoding;
import com.funshion.toolkits.android.tksdk.net.http.HttpClient.HttpMethod;

import io.files.StreamUtils;
import logging.ErrorReporter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * 基于HttpURLConnection的HTTP请求
 */
public final class HttpRequest {
    public final String targetUrl;
    /**
     * Set once by open and never reset, so an instance serves a single request.
     */
    public HttpURLConnection httpConnection = null;

    public HttpRequest(@NonNull String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * Sets the platform default hostname verifier and a socket factory from a TLS context
     * initialised with null key and trust managers, which JSSE fills with its defaults. If
     * building the context fails, the failure is reported and the connection keeps its own
     * factory.
     */
    public static void trustAllCertificates(HttpsURLConnection conn) {
        conn.setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, new SecureRandom());
            // 从上述SSLContext对象中得到SSLSocketFactory对象
            SSLSocketFactory ssf = sslContext.getSocketFactory();
            conn.setSSLSocketFactory(ssf);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * openConnection does not connect yet, so the method, headers and timeouts set afterwards
     * still apply. Both timeouts are 30 seconds. A URL that is not https skips the TLS setup
     * whatever the flag says.
     */
    public final HttpRequest open(boolean trustAllCertificates) throws IOException {
        if (httpConnection != null) {
            throw new IOException("already open");
        }

        URL connUrl = new URL(targetUrl);
        HttpURLConnection conn = (HttpURLConnection) connUrl.openConnection();

        if (connUrl.getProtocol().equalsIgnoreCase("https")) {
            HttpsURLConnection httpsConn = (HttpsURLConnection) conn;
            if (trustAllCertificates) {
                trustAllCertificates(httpsConn);
            }
        }

        conn.setConnectTimeout(30000);
        conn.setReadTimeout(30000);

        httpConnection = conn;
        return this;
    }

    public HttpRequest open() throws IOException {
        return open(false);
    }

    /**
     * Any method other than GET is sent as POST with output enabled, which writeBody needs.
     * Caching is turned off and redirects are followed, although HttpURLConnection does not follow
     * a redirect that switches between http and https.
     */
    public HttpRequest setMethod(HttpMethod method) throws IOException {
        if (httpConnection == null) {
            throw new IOException("connection not open");
        }

        if (method == HttpMethod.GET) {
            httpConnection.setRequestMethod("GET");
        } else {
            httpConnection.setRequestMethod("POST");
            httpConnection.setDoInput(true);
            httpConnection.setDoOutput(true);
        }
        httpConnection.setUseCaches(false);
        httpConnection.setInstanceFollowRedirects(true);
        httpConnection.setConnectTimeout(30000);

        return this;
    }

    /**
     * Headers are added rather than replaced, so a name that is already set gains a second value.
     * Entries with an empty name are skipped.
     */
    public HttpRequest setHeaders(@Nullable Map<String, String> headers) throws IOException {
        if (httpConnection == null) {
            throw new IOException("connection not open");
        }

        if (headers != null && !headers.isEmpty()) {
            for (String propertyName : headers.keySet()) {
                if (propertyName.isEmpty()) {
                    continue;
                }
                String propertyValue = headers.get(propertyName);
                httpConnection.addRequestProperty(propertyName, propertyValue);
            }
        }
        return this;
    }

    public HttpRequest writeBody(byte[] values) throws IOException {
        if (httpConnection == null) {
            throw new IOException("connection not open");
        }
        // A null or empty body writes nothing, so the output stream is never opened.
        if (values == null || values.length == 0) {
            return this;
        }
        OutputStream out = null;
        try {
            out = httpConnection.getOutputStream();
            out.write(values);
            out.flush();
            return this;
        } finally {
            // The output stream is closed even when the write fails.
            StreamUtils.closeQuietly(out);
        }
    }

    // 在设置Method，Headers和Writebody后直接获取response
    public HttpResponse<InputStream> getResponse(ContentEncoding contentEncoding) throws IOException {
        // getResponseCode sends the request if it is still pending, so headers and body must be in
        // place before this call. Any status other than 200, such as 201 or 204, is returned as an
        // error response.
        if (httpConnection == null) {
            throw new IOException("connection not open");
        }

        //The status code is a 3-digit integer result code of the server's attempt to understand and satisfy the request.
        int statusCode = httpConnection.getResponseCode();
        if (statusCode != HttpURLConnection.HTTP_OK) {
            byte[] errBody = readErrorBody(httpConnection);
            return HttpResponse.of(targetUrl, statusCode, errBody);
        }
        // 获取服务器返回的响应内容
        InputStream inputStream = httpConnection.getInputStream();
        // Decompression happens only when the caller asks for GZIP and the server's
        // Content-Encoding is gzip in any letter case; otherwise the raw stream is returned. The
        // caller owns the returned stream and must close it.
        if (contentEncoding == ContentEncoding.GZIP) {
            String encoding = httpConnection.getContentEncoding();
            // determine if the gzip decompression is needed
            if (!TextUtils.isEmpty(encoding) && encoding.equalsIgnoreCase("gzip")) {
                inputStream = new GZIPInputStream(inputStream);
            }
        }
        return HttpResponse.of(targetUrl, statusCode, inputStream);
    }

    // 获取Response的Error Body
    @NonNull
    public static byte[] readErrorBody(@NonNull HttpURLConnection httpConnection) throws IOException {
        // getErrorStream is null when there is no error body, so an empty array is returned and
        // callers never get null.
        InputStream errStream = httpConnection.getErrorStream();
        if (errStream == null) {
            return new byte[0];
        }
        return StreamUtils.readBytesClosing(errStream);
    }
}
