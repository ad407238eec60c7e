package com.zalrelin.appupgrade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.zalrelin.appupgrade.mapping.UpgradeData;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The upgrade check posts its params to the service and reads the record from the answer; a
 * refused check fails with the service's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpgradeApiTest {

    private static Object await(Object[] result) throws InterruptedException {
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result[0];
    }

    private static <T> IGetCommonListener<T> into(Object[] result) {
        return new IGetCommonListener<T>() {
            @Override
            public void onFailed(String message) {
                result[0] = "failed: " + message;
            }

            @Override
            public void onSuccess(T value) {
                result[0] = value;
            }
        };
    }

    @Test
    public void checkReturnsRecordOrServiceRefusal() throws Exception {
        String[] request = new String[1];
        String[] answer = {"{\"errCode\":\"000000\",\"data\":{\"updateConfigId\":7,\"upgradeMode\":2,\"popupMode\":1,"
                + "\"downloadUrl\":\"http://127.0.0.1/app.apk\",\"appInfo\":{\"packageName\":\"com.example.app\",\"versionCode\":5}}}"};
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/appupgrade/getUpgradeConfig", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                request[0] = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            byte[] reply = answer[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            AppUpgradeApi api = new AppUpgradeApi("http://127.0.0.1:" + server.getAddress().getPort());
            Map<String, Object> params = new HashMap<>();
            params.put("appVersionCode", 3L);
            params.put("packageName", "com.example.app");

            Object[] result = new Object[1];
            api.c(params, into(result));
            UpgradeData record = (UpgradeData) await(result);
            assertEquals(3, new JSONObject(request[0]).getLong("appVersionCode"));
            assertEquals(7, record.getUpdateConfigId());
            assertEquals(2, record.getUpgradeMode());
            assertEquals(5, record.getAppInfo().getVersionCode());

            answer[0] = "{\"errCode\":\"100002\",\"msg\":\"unknown package\"}";
            Object[] refused = new Object[1];
            api.c(params, into(refused));
            assertEquals("failed: unknown package", await(refused));
        } finally {
            server.stop(0);
        }
    }
}
