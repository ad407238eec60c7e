/*
 * Performs one HTTP or HTTPS request through HttpURLConnection behind IHttpConnectionStrategy and
 * then exposes the response. connect normalizes the method and timeout and sets default and caller
 * headers. For POST it also writes the parameters built by HttpUtils.buildQuery as the body. The
 * opened connection is kept in a field that disconnect and every response getter read, so connect
 * must run first. Without a connection, each getter logs and returns null, 0, 400 or false. For
 * https URLs, connect first installs process-wide HTTPS defaults that forward to the platform's
 * own certificate and hostname checks.
 */
package com.zalrelin.appupgrade.network;

import android.text.TextUtils;

import com.zalrelin.appupgrade.network.interfaces.IHttpConnectionStrategy;
import com.zalrelin.appupgrade.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpURLConnectionStrategy implements IHttpConnectionStrategy {

    private static final String TAG = "HttpURLConnectionStrategy";

    public static final String DEFAULT_CHARSET = "UTF-8";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_GET = "GET";
    /**
     * Default timeout in milliseconds, used for both the connect and read timeouts whenever
     * connect is given a timeout of zero or less.
     */
    public static final int CONNECTION_TIMEOUT = 5000;

    // 系统原本的主机名校验器，在替换默认值之前获取
    private static final HostnameVerifier SYSTEM_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Set by each connect that gets past the url check, and read by disconnect and every getter. A
     * later connect overwrites it without disconnecting the earlier connection, and an empty url
     * leaves it unchanged.
     */
    private HttpURLConnection connection = null;

    /**
     * Acts only for https URLs, with the protocol compared ignoring case. It builds a TLS context
     * around MyX509TrustManager and installs that context and MyHostnameVerifier as the
     * process-wide HttpsURLConnection defaults, so every later HTTPS connection is affected. It
     * runs before openConnection because a new connection takes the defaults in place when it is
     * created. Any failure is logged and the earlier defaults stay in place, including
     * MyX509TrustManager finding no default manager.
     */
    private void initHttpsConfig(URL url) {
        if(url != null && url.getProtocol() != null && url.getProtocol().equalsIgnoreCase("https")) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[] { new MyX509TrustManager() },
                        new SecureRandom());
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
                HttpsURLConnection.setDefaultHostnameVerifier(new MyHostnameVerifier());
            } catch(Exception e) {
                LogUtils.e(TAG + " initHttpsURLConnection error :" + e.getMessage());
            }
        }
    }

    @Override
    public void connect(String url, String method, Map<String, String> params, Map<String, String> headers, int timeout) throws IOException {

        // An empty or null url only logs and returns, so no exception reaches the caller and the
        // getters keep seeing whatever connection was there before.
        if(TextUtils.isEmpty(url)) {
            LogUtils.e(TAG + " connect error: urlStr is null");
            return;
        }

        // Any other method, including null, becomes POST. The check ignores case, and the value is
        // passed on in upper case.
        if(!METHOD_GET.equalsIgnoreCase(method) && !METHOD_POST.equalsIgnoreCase(method)) {
            method = METHOD_POST;
            LogUtils.e(TAG + " connect error: unknown method");
        }
        method = METHOD_GET.equalsIgnoreCase(method) ? METHOD_GET : METHOD_POST;

        // Zero or negative timeouts fall back to CONNECTION_TIMEOUT; for example, 0 becomes 5000
        // ms for connecting and 5000 ms for reading.
        if(timeout <= 0) {
            timeout = CONNECTION_TIMEOUT;
        }

        try {

            URL httpUrl = new URL(url);
            // 对兼容https的初始化
            initHttpsConfig(httpUrl);
            // openConnection does not contact the server yet, so the method, timeouts and headers
            // below can still be set. The request goes out when the output stream or a response
            // getter is first used.
            connection = (HttpURLConnection) httpUrl.openConnection();

            connection.setRequestMethod(method);
            connection.setDoInput(true);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setRequestProperty("Accept", "*/*");
            connection.setRequestProperty("User-Agent", "Apache-HttpClient/UNAVAILABLE (java 1.4)");
            connection.setRequestProperty("Content-Type", "application/json; charset=" + DEFAULT_CHARSET);
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Charset", DEFAULT_CHARSET);

            // Caller headers are applied after the defaults, and setRequestProperty replaces an
            // existing value, so a caller Content-Type overrides the default one. Entries with a
            // null key or value are skipped but still logged.
            if(headers != null) {
                Set<String> set = headers.keySet();
                for(String key : set) {
                    String value = headers.get(key);
                    if(key != null && value != null) {
                        connection.setRequestProperty(key, value);
                    }
                    LogUtils.i(TAG + " connect head: " + key + " - " + value);
                }
            }

            // 对POST参数进行设置
            if(METHOD_POST.equals(method) && params != null && params.size() > 0) {

                // With encoding on, params a=1 and b="x y" become a=1&b=x+y, in the map's
                // iteration order. If every entry has an empty key or value, the body is an empty
                // string. GET requests never reach this branch, so their params are not sent.
                String paramStr = HttpUtils.buildQuery(params, DEFAULT_CHARSET, true);

                // setDoOutput must come before getOutputStream, which opens the connection and
                // sends the headers. The stream is closed after the single write so the body is
                // complete before any response getter runs.
                connection.setDoOutput(true);
                OutputStream outputStream = connection.getOutputStream();
                if(outputStream != null) {
                    outputStream.write(paramStr.getBytes());
                    outputStream.close();
                }
            }

        } catch(Exception e) {
            // Failures while parsing the URL, opening the connection or writing the body are
            // logged and rethrown unchanged; connection keeps whatever was assigned before the
            // failure.
            e.printStackTrace();
            LogUtils.e(TAG + " connect error: " + e.getMessage(), e);
            throw e;
        }

    }

    @Override
    public void disconnect() {

        if(connection != null) {
            connection.disconnect();
        } else {
            LogUtils.e(TAG + " disconnect error: mHttpURLConnection is null");
        }
    }

    @Override
    public String getContentEncoding() {
        if(connection != null) {
            return connection.getContentEncoding();
        } else {
            LogUtils.e(TAG + " getContentEncoding error: mHttpURLConnection is null");
        }
        return null;
    }

    @Override
    public long getContentLength() {
        if(connection != null) {
            // HttpURLConnection reports -1 when the length is unknown, and that value is widened
            // to long; 0 is returned only when there is no connection.
            return connection.getContentLength();
        } else {
            LogUtils.e(TAG + " getContentLength error: mHttpURLConnection is null");
        }
        return 0;
    }

    @Override
    public String getContentType() {
        if(connection != null) {
            return connection.getContentType();
        } else {
            LogUtils.e(TAG + " getContentType error: mHttpURLConnection is null");
        }
        return null;
    }

    @Override
    public InputStream getErrorStream() {
        if(connection != null) {
            return connection.getErrorStream();
        } else {
            LogUtils.e(TAG + " getErrorStream error: mHttpURLConnection is null");
        }
        return null;
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        if(connection != null) {
            return connection.getHeaderFields();
        } else {
            LogUtils.e(TAG + " getHeaderFields error: mHttpURLConnection is null");
        }
        return null;
    }

    @Override
    public InputStream getInputStream() {
        if(connection != null) {
            try {
               // For a GET this call completes the request. Any exception here, including the one
               // HttpURLConnection throws for an error status, is logged and turned into a null
               // return.
               return connection.getInputStream();
            } catch(Exception e) {
                e.printStackTrace();
                LogUtils.e( TAG + " getInputStream error: " + e.getMessage());
            }
        } else {
            LogUtils.e( TAG +  " getInputStream error: mHttpURLConnection is null");
        }
        return null;
    }

    @Override
    public int getResponseCode() {
        if(connection != null) {
            try {
                return connection.getResponseCode();
            } catch(Exception e) {
                e.printStackTrace();
                LogUtils.e( TAG + " getResponseCode error: " + e.getMessage(), e);
            }
        } else {
            LogUtils.e(TAG + " getResponseCode error: mHttpURLConnection is null");
        }
        // Without a connection, or when reading the status fails, 400 is returned so that callers
        // treat the result as a failed request.
        return 400;
    }

    @Override
    public boolean isSuccessful() {
        if(connection != null) {
            try {
                int responseCode = connection.getResponseCode();
                // Every status below 400 counts as success, so 200, 204, 301 and 304 all return
                // true.
                return responseCode < 400;
            } catch(Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG + " isSuccessful error: " + e.getMessage(), e);
            }
        } else {
            LogUtils.e(TAG + " isSuccessful error: mHttpURLConnection is null");
        }
        return false;
    }

    // 委托给系统默认的证书校验
    public class MyX509TrustManager implements X509TrustManager {
        /**
         * First X509TrustManager found in the platform's default TrustManagerFactory; the three
         * checks below pass their arguments and results through unchanged.
         */
        private final X509TrustManager defaultTrustManager;

        private MyX509TrustManager() throws GeneralSecurityException {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system default trust store.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    found = (X509TrustManager) trustManager;
                    break;
                }
            }
            // Without an X509 manager, construction fails; initHttpsConfig catches this exception
            // and leaves the HTTPS defaults as they were.
            if (found == null) {
                throw new KeyStoreException("no default X509TrustManager");
            }
            defaultTrustManager = found;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            defaultTrustManager.checkClientTrusted(x509Certificates, s);
        }
        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            defaultTrustManager.checkServerTrusted(x509Certificates, s);
        }
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return defaultTrustManager.getAcceptedIssuers();
        }
    }

    // 委托给系统默认的主机名校验
    public class MyHostnameVerifier implements HostnameVerifier {
        /**
         * Instances are created only in initHttpsConfig, and as an inner class each one needs an
         * enclosing HttpURLConnectionStrategy.
         */
        private MyHostnameVerifier() {}

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // Uses the verifier captured when the class loaded, not the current default. After
            // initHttpsConfig the current default is a MyHostnameVerifier, so asking it would keep
            // calling back into this method.
            return SYSTEM_HOSTNAME_VERIFIER.verify(hostname, session);
        }
    }
}
