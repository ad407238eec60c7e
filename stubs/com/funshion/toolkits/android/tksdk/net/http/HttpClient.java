// Stand-in for the Funshion toolkit's HTTP client (not served): a GET through the project's HttpRequest,
// answered with the whole body.
package com.funshion.toolkits.android.tksdk.net.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import app.sdk.HttpRequest;
import app.sdk.HttpResponse;
import io.files.StreamUtils;

public class HttpClient {
    public enum ContentEncoding { None, GZIP }

    public enum HttpMethod { GET, POST }

    public static HttpResponse<byte[]> get(String url, Map<String, String> headers, ContentEncoding contentEncoding) throws IOException {
        HttpRequest request = new HttpRequest(url).open().setMethod(HttpMethod.GET).setHeaders(headers);
        try {
            HttpResponse<InputStream> response = request.getResponse(contentEncoding);
            if (!response.isSuccessful()) return HttpResponse.of(url, response.statusCode, new byte[0]);
            return HttpResponse.of(url, response.statusCode, StreamUtils.readBytesClosing(response.getBody()));
        } finally {
            request.httpConnection.disconnect();
        }
    }
}
