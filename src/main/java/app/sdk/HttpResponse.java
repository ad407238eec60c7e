/*
 * Carries one completed exchange to callers, built only through the static factories because the
 * constructor is private. The body sits in an untyped field and is cast back to the type parameter
 * on read, so the byte overload can store bytes under any type.
 */
package app.sdk;

/**
 * A finished HTTP request: its URL, status code and body.
 */
public class HttpResponse<T> {
    public final String url;
    public final int statusCode;
    private final Object body;

    private HttpResponse(String url, int statusCode, Object body) {
        this.url = url;
        this.statusCode = statusCode;
        this.body = body;
    }

    public static <T> HttpResponse<T> of(String url, int statusCode, T body) {
        return new HttpResponse<>(url, statusCode, body);
    }

    /** A body read whole into bytes, as an error answer is, whatever the type of a streamed body. */
    public static <T> HttpResponse<T> of(String url, int statusCode, byte[] bytes) {
        return new HttpResponse<>(url, statusCode, bytes);
    }

    /**
     * Only 2xx codes count. For example, 200 and 299 give true, while 199, 304 and 404 give false.
     */
    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }

    @SuppressWarnings("unchecked")
    public T getBody() {
        return (T) body;
    }
}
