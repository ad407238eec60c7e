/*
 * Checks the report pipeline end to end against a com.sun.net.httpserver collector bound to a free
 * loopback port. The collector records the body and jyklcsign header of each post in a queue and
 * answers with whatever JSON answer[0] holds. The test first refuses with errCode 100001 and, once
 * the error callback has fired, accepts with 000000. A last_day_data record dated a day back is
 * committed before FantasyReport.init, so the accepted event can show the previous total and a
 * restarted count. forgetEarlierStart clears static instance fields first, so this test's init
 * does not meet an instance left by another test.
 */
package com.zalrelin.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;
import com.zalrelin.exceptions.ResponseErrorException;
import com.zalrelin.report.data.PersistentLoader;
import com.zalrelin.report.data.persistent.PersistentIdentity;
import com.zalrelin.utils.SignUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A tracked event is packed, signed and posted to a collector on this machine; a refused post
 * keeps the events for the next flush, the first event of a day starts the count again, and the
 * stores outlive the process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FantasyReportTest {

    /** Another test may have started the report already: start this one afresh. */
    @Before
    public void forgetEarlierStart() throws Exception {
        // Sets the static sInstance or instance field of each class to null through reflection. A
        // class without one of these names throws NoSuchFieldException, which is skipped, while
        // any other reflection error fails the setup.
        for (Class<?> owner : new Class<?>[]{FantasyReport.class, AnalyticsMessages.class, TrackTaskManager.class}) {
            for (String name : new String[]{"sInstance", "instance"}) {
                try {
                    Field field = owner.getDeclaredField(name);
                    field.setAccessible(true);
                    field.set(null, null);
                } catch (NoSuchFieldException ignored) {
                }
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eventReachesCollectorAfterRefusalAndStoresSurviveRestart() throws Exception {
        // Filled on the server's handler thread and drained by the test with timed polls.
        LinkedBlockingQueue<String[]> posts = new LinkedBlockingQueue<>();
        // A one-element array, so the handler lambda can read a reply that the test swaps later.
        String[] answer = {"{\"errCode\":\"100001\",\"msg\":\"busy\"}"};
        // Port 0 lets the system pick a free port, which is read back below for the URL; a backlog
        // of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report/event/report", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                posts.add(new String[]{new String(in.readAllBytes(), StandardCharsets.UTF_8),
                        exchange.getRequestHeaders().getFirst("jyklcsign")});
            }
            byte[] reply = answer[0].getBytes(StandardCharsets.UTF_8);
            // Refusal is carried in the errCode of a 200 reply, not in the HTTP status.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            ConfigOptions options = new ConfigOptions("http://127.0.0.1:" + server.getAddress().getPort() + "/report/event/report");
            options.setAuthKey("factor");
            // With a bulk size of 1 and an interval of 1, the single tracked event is flushed
            // without waiting for more.
            options.setFlushBulkSize(1);
            options.setFlushInterval(1);
            options.setRequestParams(new JSONObject().put("channel", "test"));
            LinkedBlockingQueue<Throwable> errors = new LinkedBlockingQueue<>();
            options.setReportExceptionCallback(errors::add);
            // The loader is set up before init, so the seeded day record is in place when the
            // first event is counted.
            PersistentLoader.initLoader(app);
            ((PersistentIdentity<JSONObject>) PersistentLoader.loadPersistent("last_day_data")).commit(
                    new JSONObject().put("total", 7).put("update_time", System.currentTimeMillis() - 86_400_000L));
            FantasyReport.init(app, options);
            FantasyReport report = FantasyReport.sharedInstance();
            // The super property book is none, so the Moon in the event's own properties checks
            // that event properties take precedence.
            report.registerSuperProperties(new JSONObject().put("platform_type", "Android").put("book", "none"));
            report.track("open_book", new JSONObject().put("book", "Moon"));

            String[] refused = posts.poll(20, TimeUnit.SECONDS);
            assertNotNull(refused);
            // Waiting for the ResponseErrorException makes sure the refused reply was handled
            // before the answer changes, so the next post is the retry.
            assertTrue(errors.poll(5, TimeUnit.SECONDS) instanceof ResponseErrorException);

            answer[0] = "{\"errCode\":\"000000\"}";
            String[] accepted = posts.poll(20, TimeUnit.SECONDS);
            assertNotNull(accepted);
            JSONObject body = new JSONObject(accepted[0]);
            // The header must equal SignUtil.getSign of the exact body with the auth key set
            // above.
            assertEquals(SignUtil.getSign(accepted[0], "factor"), accepted[1]);
            assertEquals("test", body.getString("channel"));
            assertEquals(app.getPackageName(), body.getString("packageName"));
            // eventData is unwrapped Base64 over a UTF-8 JSON array; a single entry means the kept
            // event was sent once, not duplicated.
            JSONArray events = new JSONArray(new String(Base64.decode(body.getString("eventData"), Base64.NO_WRAP), StandardCharsets.UTF_8));
            assertEquals(1, events.length());
            JSONObject event = events.getJSONObject(0);
            assertEquals("open_book", event.getString("event"));
            assertEquals(1, event.getInt("track_num"));
            assertEquals(7, event.getInt("last_day_total"));
            JSONObject properties = event.getJSONObject("properties");
            assertEquals("Moon", properties.getString("book"));
            assertEquals("Android", properties.getString("platform_type"));
            assertEquals(app.getPackageName(), properties.getString("$app_id"));

            // Initialising the loader again reads the stores back as a new process would, which
            // shows that the super properties and the day record were committed.
            PersistentLoader.initLoader(app);
            JSONObject superProperties = (JSONObject) PersistentLoader.loadPersistent("super_properties").get();
            assertEquals("Android", superProperties.getString("platform_type"));
            JSONObject lastDay = (JSONObject) PersistentLoader.loadPersistent("last_day_data").get();
            // One event was tracked on the new day, so the total went from the seeded 7 back to 1.
            assertEquals(1, lastDay.getInt("total"));
        } finally {
            server.stop(0);
        }
    }
}
