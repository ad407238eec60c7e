/*
 * Buffers analytics events on disk and uploads them from a background thread. enqueueEvent appends
 * each event to the EventStore and counts it. isFlushBulkReached and enqueueFlushCheck then decide
 * when the collector file is packed and a flush message is posted to the Worker. On that thread,
 * flushEvents queries the packed files, sends each as a signed JSON body and deletes a file only
 * after its upload succeeds. eventCount and lastPackTime are shared by callers and changed only
 * while holding the EventStore lock.
 */
package com.zalrelin.report;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zalrelin.exceptions.ConnectErrorException;
import com.zalrelin.exceptions.ResponseErrorException;
import com.zalrelin.utils.Base64Utils;
import com.zalrelin.utils.JSONUtils;
import com.zalrelin.utils.Md5Utils;
import com.zalrelin.utils.NetworkUtils;
import com.zalrelin.utils.SensorsDataUtils;
import com.zalrelin.utils.SignUtil;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class AnalyticsMessages {
    private static AnalyticsMessages instance;
    private static final String LOG_TAG = "AnalyticsMessages";
    private static final int MSG_FLUSH = 3;
    private final Worker worker;
    private final EventStore eventStore;
    private final FantasyReport fantasyReport;
    private final Context context;
    /**
     * Set while a flush runs so that a second flush message returns at once instead of uploading
     * the same files again.
     */
    private boolean isFlushing = false;
    /**
     * Wall-clock millis of the last pack attempt; zero makes the next enqueueFlushCheck pack at
     * once.
     */
    private long lastPackTime = 0L;
    /**
     * Events appended since the last successful pack, counting failed appends too.
     */
    private int eventCount = 0;
    private static final String CHARSET_NAME = "UTF-8";


    private AnalyticsMessages(final Context context, FantasyReport fantasyReport) {
        this.context = context;
        this.eventStore = new EventStore(context);
        this.worker = new Worker();
        this.fantasyReport = fantasyReport;
    }


    /**
     * Copies each header pair onto the connection, skipping pairs whose key or value is null or
     * empty.
     */
    private void addHeaders(HttpURLConnection conn, Map<String, String> headParams) {
        if (headParams == null || headParams.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : headParams.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                conn.addRequestProperty(key, value);
            }
        }
    }

    /**
     * The sid is the MD5 hash of timestamp, event data and app code joined in that order; for
     * example 1000, "abc" and "x" hash "1000abcx". A random UUID replaces an empty hash.
     */
    private String createSid(String eventData, long timestamp, String appCode) {
        String sidStr = timestamp + eventData + appCode;
        String sid = Md5Utils.hash(sidStr);
        if (TextUtils.isEmpty(sid)) {
            return SensorsDataUtils.getUUID();
        }
        return sid;
    }

    /**
     * Double-checked creation of the singleton; the first call keeps its application context, and
     * later calls ignore both arguments.
     */
    public static AnalyticsMessages getInstance(final Context context, final FantasyReport fantasyReport) {
        if (null == instance) {
            synchronized (AnalyticsMessages.class) {
                if (null == instance) {
                    instance = new AnalyticsMessages(context.getApplicationContext(), fantasyReport);
                }
            }
        }
        return instance;
    }

    /**
     * Success needs a JSON object whose errCode string equals "000000"; empty text, invalid JSON
     * or a missing errCode all give false.
     */
    private boolean isSuccessResponse(String responseString) {
        try {
            if (!TextUtils.isEmpty(responseString)) {
                JSONObject jsonObject = new JSONObject(responseString);
                return jsonObject.getString("errCode").equals("000000");
            }
        } catch (JSONException e) {
            SALog.i(LOG_TAG, "服务器返回数据异常 response=" + responseString, e);
        }

        return false;
    }

    /**
     * Returns early without a server URL, without network, or while another flush runs. Files are
     * taken from the end of the queried list backwards, and each successful upload deletes its
     * file. The first failure reports the exception to the configured callback, keeps that file
     * and stops, so the rest wait for a later flush.
     */
    private void flushEvents() {
        List<EventFile> queryEvents;
        try {
            if (TextUtils.isEmpty(fantasyReport.getServerUrl())) {
                SALog.i(LOG_TAG, "Server url is null or empty.");
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(context)) {
                return;
            }
            if (isFlushing) {
                return;
            }
            isFlushing = true;
            queryEvents = eventStore.query();
        } catch (Exception e) {
            isFlushing = false;
            SALog.printStackTrace(e);
            return;
        }

        String errorMessage = null;
        SALog.i(LOG_TAG, String.format("本次需要上传%d个事件文件", queryEvents.size()));
        // Counting down from size to 1 makes i - 1, logged after each deletion, the number of
        // files still waiting.
        for (int i = queryEvents.size(); i > 0; i--) {
            EventFile eventFile = queryEvents.get(i - 1);
            if (eventFile == null) continue;

            String filePath = eventFile.getName();
            String eventsString = eventFile.getEventsString();

            boolean delete = true;
            try {
                if (!TextUtils.isEmpty(eventsString)) {
                    JSONObject dataParams = buildEventObject(eventsString);
                    String dataString = dataParams.toString();

                    // The signature covers the exact text that is posted, so dataString must stay
                    // unchanged between signing and sending; an empty signature counts as a
                    // failure.
                    String sign = sign(dataString);
                    if (TextUtils.isEmpty(sign)) {
                        throw new RuntimeException("Sign empty, sid=" + dataParams.optString("sid", "null"));
                    }

                    Map<String, String> headParams = new HashMap<>();
                    headParams.put("jyklcsign", sign);

                    postEvents(fantasyReport.getServerUrl(), headParams, dataString, eventsString, false);
                }
            } catch (Exception e) {
                errorMessage = "Exception: " + e.getMessage();
                delete = false;

                IReportExceptionCallback reportExceptionCallback = fantasyReport.getReportExceptionCallback();
                if (reportExceptionCallback != null) {
                    reportExceptionCallback.onException(e);
                }
            } finally {
                if (!TextUtils.isEmpty(errorMessage)) {
                    SALog.i(LOG_TAG, errorMessage);
                }
                if (delete) {
                    eventStore.delete(filePath);
                    SALog.w(LOG_TAG, String.format(Locale.CHINA, "Events flushed. [left = %d]", i - 1));
                }
            }
            // Stops after the first failed file so later files are not sent while the server or
            // network is failing.
            if (!delete) {
                break;
            }

        }
        isFlushing = false;
    }

    /**
     * Posts a UTF-8 JSON body with 5-second timeouts and throws unless the status is 2xx and
     * isSuccessResponse passes. IOExceptions become ConnectErrorException, and
     * originalEventsString is used only for debug logs. One redirect is followed: the recursive
     * call passes isRedirects true, so a second redirect fails the 2xx check.
     */
    private void postEvents(String serverUrl, Map<String, String> headParams, String eventsString, String originalEventsString, boolean isRedirects) throws ConnectErrorException, ResponseErrorException {
        InputStream in = null;
        OutputStream out = null;
        BufferedOutputStream bout = null;
        HttpURLConnection conn = null;
        try {
            URL url = new URL(serverUrl);
            conn = (HttpURLConnection) url.openConnection();
            if (conn == null) {
                SALog.i(LOG_TAG, String.format("can not connect %s, it shouldn't happen", url.toString()), null);
                return;
            }

            if (TextUtils.isEmpty(eventsString)) {
                return;
            }
            if (null == headParams) {
                headParams = new HashMap<>(4);
            }
            // The map is changed in place, so the redirected call reuses it with Content-Type
            // already present.
            if (!headParams.containsKey("Content-Type")) {
                headParams.put("Content-Type", "application/json; charset=" + CHARSET_NAME);
            }
            addHeaders(conn, headParams);

            final byte[] rawMessage = eventsString.getBytes(CHARSET_NAME);
            // Fixed-length streaming needs the byte count, not the character count, since UTF-8
            // characters can take several bytes.
            conn.setFixedLengthStreamingMode(rawMessage.length);

            conn.setDoOutput(true);
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("POST");

            out = conn.getOutputStream();
            bout = new BufferedOutputStream(out);
            bout.write(rawMessage);
            bout.flush();

            int responseCode = conn.getResponseCode();

            SALog.i(LOG_TAG, "responseCode: " + responseCode);
            if (!isRedirects && NetworkUtils.needRedirects(responseCode)) {
                String location = NetworkUtils.getLocation(conn, serverUrl);
                if (!TextUtils.isEmpty(location)) {
                    closeQuietly(bout, out, null, conn);
                    postEvents(location, headParams, eventsString, originalEventsString, true);
                    return;
                }
            }

            // getInputStream throws FileNotFoundException for statuses such as 404, so the error
            // stream is read instead to keep the server's reply for logging.
            try {
                in = conn.getInputStream();
            } catch (final FileNotFoundException e) {
                in = conn.getErrorStream();
            }

            byte[] responseBody = new byte[0];
            if (in != null) {
                responseBody = readAllBytes(in);
                in.close();
            }

            final String jsonString = new String(responseBody, CHARSET_NAME);

            if (fantasyReport.isDebugMode()) {
                String formatMsg = JSONUtils.formatJson(originalEventsString);
                if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                    SALog.i(LOG_TAG, "valid message: \n" + formatMsg);
                } else {
                    SALog.i(LOG_TAG, "invalid message: \n" + formatMsg);
                    SALog.i(LOG_TAG, String.format(Locale.CHINA, "ret_code: %d", responseCode));
                    SALog.i(LOG_TAG, String.format(Locale.CHINA, "ret_content: %s", jsonString));
                }
            }

            boolean isSuccess = isSuccessResponse(jsonString);

            // Both conditions must hold: status 200 with errCode "000001" still throws, as does
            // status 500 with any body.
            if (responseCode < HttpURLConnection.HTTP_OK || responseCode >= HttpURLConnection.HTTP_MULT_CHOICE
                    || !isSuccess) {
                throw new ResponseErrorException(String.format("flush failure with response '%s', the response code is '%d'", jsonString, responseCode), responseCode);
            }
        } catch (final IOException e) {
            throw new ConnectErrorException(e);
        } finally {
            closeQuietly(bout, out, in, conn);
        }

    }

    /**
     * Each close or disconnect is caught and logged on its own, so one failure does not skip the
     * rest.
     */
    private void closeQuietly(BufferedOutputStream bout, OutputStream out, InputStream in, HttpURLConnection conn) {
        if (bout != null) {
            try {
                bout.close();
            } catch (Exception e) {
                SALog.i(LOG_TAG, e.getMessage());
            }
        }
        if (out != null) {
            try {
                out.close();
            } catch (Exception e) {
                SALog.i(LOG_TAG, e.getMessage());
            }
        }
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
                SALog.i(LOG_TAG, e.getMessage());
            }
        }
        if (conn != null) {
            try {
                conn.disconnect();
            } catch (Exception e) {
                SALog.i(LOG_TAG, e.getMessage());
            }
        }
    }

    /**
     * Gives false for 403, 404 and every status from 500 to 599, and true otherwise, such as 429.
     */
    private boolean isRetryableCode(int errCode) {
        if (errCode == HttpURLConnection.HTTP_NOT_FOUND ||
                errCode == HttpURLConnection.HTTP_FORBIDDEN) {
            return false;
        }
        if (errCode >= HttpURLConnection.HTTP_INTERNAL_ERROR && errCode < 600) {
            return false;
        }
        return true;
    }

    private void enqueueFlushMessage() {
        try {
            Message m = Message.obtain();
            m.what = MSG_FLUSH;
            worker.sendMessage(m);
        } catch (Exception e) {
            SALog.printStackTrace(e);
        }
    }


    /**
     * A single minimum-priority HandlerThread runs AnalyticsMessageHandler, so flushes run one
     * after another off the caller's thread.
     */
    public class Worker {
        private final Object mHandlerLock = new Object();
        private Handler worker;


        public Worker() {
            final HandlerThread thread = new HandlerThread("com.zalrelin.report.android.sdk.AnalyticsMessages.Worker",
                    Thread.MIN_PRIORITY);
            thread.start();
            worker = new AnalyticsMessageHandler(thread.getLooper());
        }

        public class AnalyticsMessageHandler extends Handler {
            public AnalyticsMessageHandler(Looper looper) {
                super(looper);
            }

            /**
             * Only MSG_FLUSH starts a flush; RuntimeExceptions are caught and logged so they do
             * not escape onto the handler thread.
             */
            @Override
            public void handleMessage(final Message msg) {
                try {
                    if (msg.what == MSG_FLUSH) {
                        handleFlushMessage(AnalyticsMessages.this);
                    } else {
                        SALog.i(LOG_TAG, "Unexpected message received by SensorsData worker: " + msg);
                    }
                } catch (final RuntimeException e) {
                    SALog.i(LOG_TAG, "Worker threw an unhandled exception", e);
                }
            }
        }

        public void sendMessage(Message msg) {
            synchronized (mHandlerLock) {
                if (worker == null) {
                    SALog.i(LOG_TAG, "Dead worker dropping a message: " + msg.what);
                } else {
                    worker.sendMessage(msg);
                }
            }
        }

        /**
         * Unlike sendMessage, this drops the message when one with the same what code is already
         * queued, keeping at most one pending per code.
         */
        public void sendMessageDelayed(Message msg, long i) {
            synchronized (mHandlerLock) {
                if (worker == null) {
                    SALog.i(LOG_TAG, "Dead worker dropping a message: " + msg.what);
                } else {
                    if (!worker.hasMessages(msg.what)) {
                        worker.sendMessageDelayed(msg, i);
                    }
                }
            }
        }

    }

    public static void handleFlushMessage(AnalyticsMessages analyticsMessages) {
        analyticsMessages.flushEvents();
    }

    private String sign(String bodyParams) {
        return SignUtil.getSign(bodyParams, fantasyReport.getAuthKey());
    }

    /**
     * Copies the stream up to end of stream in 8192-byte chunks, writing only the bytes each read
     * returned.
     */
    private static byte[] readAllBytes(final InputStream in) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer, 0, buffer.length)) != -1) {
            baos.write(buffer, 0, read);
        }
        baos.flush();
        return baos.toByteArray();
    }

    /**
     * The events text goes in base64 as eventData, next to the current millis, the application id
     * as packageName and a sid derived from those three. The configured request parameters are
     * then merged in through JSONUtils.mergeDistinctProperty.
     */
    private JSONObject buildEventObject(String eventData) throws JSONException {
        JSONObject dataParams = new JSONObject();

        String base64EventData = Base64Utils.base64(eventData);

        long timestamp = System.currentTimeMillis();
        String appCode = fantasyReport.getApplicationId();
        String sid = createSid(base64EventData, timestamp, appCode);

        dataParams.put("eventData", base64EventData);
        dataParams.put("timestamp", timestamp);
        dataParams.put("packageName", appCode);
        dataParams.put("sid", sid);

        //公共属性
        JSONUtils.mergeDistinctProperty(JSONUtils.makeNewObject(fantasyReport.getRequestParams()), dataParams);
        return dataParams;
    }

    /**
     * Elapsed seconds are truncated: with an interval of 60, an elapsed 60,900 ms gives 60 and
     * waits, while 61,000 ms gives 61 and packs. The flush is posted even when pack finds nothing
     * to roll, so older packed files still upload. eventCount resets only after a successful pack,
     * but lastPackTime moves forward either way.
     */
    public void enqueueFlushCheck() {
        try {
            synchronized (eventStore) {
                long currentTime = System.currentTimeMillis();
                SALog.i(LOG_TAG, "间隔=" + (currentTime - lastPackTime) / 1000 + " currentTimeMillis=" + currentTime + " lastPackTime=" + lastPackTime);
                if ((currentTime - lastPackTime) / 1000 > fantasyReport.getFlushInterval()) {
                    boolean pack = eventStore.pack();
                    SALog.i(LOG_TAG, "打包数据 pack=" + pack);
                    enqueueFlushMessage();
                    if (pack) {
                        eventCount = 0;
                    }
                    lastPackTime = currentTime;
                } else {
                    SALog.i(LOG_TAG, " 未到超过间隔时间无法打包");
                }
            }
        } catch (Exception e) {
            SALog.i(LOG_TAG, "enqueueCheckAndFlushEvent error:" + e);
        }
    }

    /**
     * eventCount rises even when the append reports failure, so a failing store still reaches the
     * bulk size.
     */
    public boolean enqueueEvent(final JSONObject eventJson) {
        try {
            synchronized (eventStore) {
                boolean success = eventStore.append(eventJson);

                if (!success) {
                    SALog.printStackTrace("Failed to enqueue the event: " + eventJson);
                }

                eventCount++;
                return success;
            }
        } catch (Exception e) {
            SALog.i(LOG_TAG, "enqueueEventMessage error:" + e);
            return false;
        }
    }

    /**
     * 判断是否达到提交条数。
     */
    public boolean isFlushBulkReached() {
        // Reaching the bulk size zeroes lastPackTime, so the next enqueueFlushCheck packs without
        // waiting for the interval.
        synchronized (eventStore) {
            boolean isReach = eventCount >= fantasyReport.getFlushBulkSize();
            if (isReach) {
                lastPackTime = 0L;
            }
            return isReach;
        }
    }

}
