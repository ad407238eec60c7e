/*
 * Sends upgrade requests. c and e differ only in path and result parser; post builds the JSON
 * body, runs the request on the pool, parses the answer into the given result and reports the
 * outcome back.
 */
package com.zalrelin.appupgrade;

import android.os.Handler;
import android.os.Looper;

import com.zalrelin.appupgrade.mapping.UpgradeData;
import com.zalrelin.appupgrade.mapping.UpgradeDataResult;
import com.zalrelin.appupgrade.network.HttpConnectManager;
import com.zalrelin.appupgrade.network.HttpUtils;
import com.zalrelin.appupgrade.network.mapping.HttpBaseResult;

import org.json.JSONObject;

import java.util.Map;

/**
 * The upgrade service on the given domain. Each call posts its params as JSON on the connection
 * pool and answers its listener on the main thread: onSuccess when the answer's errCode is
 * "000000", else onFailed.
 */
public class AppUpgradeApi {
    private static final String PATH_UPGRADE_CONFIG = "/appupgrade/getUpgradeConfig";
    private static final String PATH_REPORT_BEHAVIOR = "/appupgrade/reportBehavior";
    /**
     * Paths are appended to it exactly as they are.
     */
    private final String serverDomain;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AppUpgradeApi(String serverDomain) {
        this.serverDomain = serverDomain;
    }

    /**
     * Asks for the upgrade record with the check's params (the download library's HttpParams
     * map); a success without a usable record gives null.
     */
    public void c(Map<String, ?> params, IGetCommonListener<UpgradeData> listener) {
        // Filled by post's parse on the pool thread and read in onSuccess on the main thread,
        // which is posted only after parsing.
        UpgradeDataResult result = new UpgradeDataResult();
        post(PATH_UPGRADE_CONFIG, params, result, new IGetCommonListener<String>() {
            @Override
            public void onFailed(String message) {
                listener.onFailed(message);
            }

            @Override
            public void onSuccess(String response) {
                listener.onSuccess(result.data);
            }
        });
    }

    /**
     * Reports a behaviour; onSuccess gets the answer's body.
     */
    public void e(Map<String, Object> params, IGetCommonListener<String> listener) {
        post(PATH_REPORT_BEHAVIOR, params, new HttpBaseResult(), listener);
    }

    private void post(String path, Map<String, ?> params, HttpBaseResult result, IGetCommonListener<String> listener) {
        // Built on the caller's thread, before the request is queued.
        String body = new JSONObject(params).toString();
        HttpConnectManager.getInstance().execute(() -> {
            String response = HttpUtils.doPostConnect(serverDomain + path, body);
            String error = null;
            try {
                // No answer at all counts as a failure, with the path in the message.
                if (response == null) {
                    error = "no answer from " + path;
                } else if (!result.parseJson(new JSONObject(response)).isSuccess()) {
                    error = result.msg;
                }
            } catch (Exception e) {
                error = "bad answer: " + e.getMessage();
            }
            // error is reassigned above, so it is copied into a final local that the lambda can
            // use.
            String message = error;
            mainHandler.post(() -> {
                // Exactly one of the listener's two methods runs for each call.
                if (message == null) {
                    listener.onSuccess(response);
                } else {
                    listener.onFailed(message);
                }
            });
        });
    }
}
