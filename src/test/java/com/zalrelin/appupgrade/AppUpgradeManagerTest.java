/*
 * Each test starts a JDK HttpServer on a free loopback port with two endpoints: one answers the
 * upgrade check with whatever reply[0] holds, and one parses behaviour reports into a queue.
 * AppUpgradeManager is then initialised against that server. The singletons are cleared before and
 * after each test, so every test gets a manager bound to its own application. A test sets the
 * reply, calls upgrade, waits on queues that the server threads fill, and pumps the main looper so
 * the manager's posted work and started activities become visible.
 */
package com.zalrelin.appupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.allenliu.versionchecklib.v2.ui.VersionActivity;
import com.sun.net.httpserver.HttpServer;
import com.zalrelin.appupgrade.ui.AwakenActivity;
import com.zalrelin.appupgrade.ui.DownloadMsgDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The upgrade check against an upgrade service on this machine: a record no newer than the app
 * brings nothing, a newer one the version dialog, whose cancel is reported as behaviour 4; a
 * refused check reaches the exception listener; a forced upgrade's dialog can't be cancelled; an
 * installed other package is awakened instead.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUpgradeManagerTest {
    /**
     * Blocking queues because the server handlers run on the server's own threads; poll with a
     * timeout lets the test thread wait for them and gives null when nothing arrives.
     */
    private final LinkedBlockingQueue<JSONObject> reports = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<String> checks = new LinkedBlockingQueue<>();
    private final LinkedBlockingQueue<Throwable> errors = new LinkedBlockingQueue<>();
    /**
     * A final one-element array lets the check handler, created once in setup, read whatever reply
     * the current test stored before calling upgrade.
     */
    private final String[] reply = new String[1];
    private HttpServer server;
    private Application app;

    private void answer(com.sun.net.httpserver.HttpExchange exchange, String reply) throws java.io.IOException {
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Before
    public void startService() throws Exception {
        // Port 0 lets the system pick a free port, which init reads back through
        // getAddress().getPort(); a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/appupgrade/getUpgradeConfig", exchange -> {
            exchange.getRequestBody().close();
            // A check is counted before it is answered, so a test can tell that a request reached
            // the server even when it brings no dialog.
            checks.add("check");
            answer(exchange, reply[0]);
        });
        server.createContext("/appupgrade/reportBehavior", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // A body that is not JSON throws out of the handler, so nothing is queued and the
                // test's poll for a report times out with null.
                reports.add(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Every report gets the same success reply, whatever behaviour it carries.
            answer(exchange, "{\"errCode\":\"000000\"}");
        });
        server.start();
        // The singletons are cleared before init, so the manager and preferences are built against
        // this test's application and server rather than against an earlier test's.
        resetSingletons();
        app = RuntimeEnvironment.getApplication();
        AppUpgradeManager.init(app, new ConfigOptions().setServerDomain("http://127.0.0.1:" + server.getAddress().getPort())
                .setChannel("test").setExceptionListener(errors::add));
    }

    @After
    public void stopService() throws Exception {
        server.stop(0);
        resetSingletons();
    }

    /** The manager and its preferences are process-wide: each test starts them on its own application. */
    public static void resetSingletons() throws Exception {
        // Both classes hold their singleton in a static field named instance; if a class lacks it,
        // getDeclaredField throws and setup fails before any test runs.
        for (Class<?> type : new Class<?>[] {AppUpgradeManager.class, UpgradeSharedPreferences.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private static String record(int versionCode, int upgradeMode) {
        // updateConfigId is 10 + versionCode, so record(200, 1) carries 210, the id the cancel
        // test expects back in the report. The forced-upgrade test passes upgradeMode 2. The
        // package name is fixed here and rewritten by the awaken test.
        return "{\"errCode\":\"000000\",\"data\":{\"updateConfigId\":" + (10 + versionCode) + ",\"upgradeMode\":" + upgradeMode + ",\"popupMode\":1,\"updateTitle\":\"New\","
                + "\"downloadUrl\":\"http://127.0.0.1/app.apk\",\"appInfo\":{\"packageName\":\"com.lanrolor.fantasyhouse\",\"versionCode\":" + versionCode + "}}}";
    }

    /** Runs a check and gives the dialog it brings up, or null. */
    private DownloadMsgDialog check(String answer) throws Exception {
        reply[0] = answer;
        AppUpgradeManager.getInstance().upgrade();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits up to ten seconds for the server to see the check; a missing request gives null
        // and fails here rather than later.
        assertNotNull(checks.poll(10, TimeUnit.SECONDS));
        Intent started = null;
        // The reply is handled off the main thread, so the activity start comes some time after
        // the check. The loop checks up to 20 times at 50 ms each, about one second in total,
        // pumping the looper each round; no start in that time means no dialog.
        for (int i = 0; i < 20 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        if (started == null) {
            return null;
        }
        assertEquals(VersionActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started activities, so the captured intent is built into a real
        // VersionActivity and set up; its lifecycle shows the dialog, which is then taken as the
        // latest dialog.
        Robolectric.buildActivity(VersionActivity.class, started).setup();
        return (DownloadMsgDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerRecordBringsDialogWhoseCancelIsReported() throws Exception {
        // A record with versionCode 1 must start no activity, so check returns null before the
        // newer record is tried.
        assertNull(check(record(1, 1)));

        DownloadMsgDialog dialog = check(record(200, 1));
        assertNotNull(dialog);
        assertEquals("New", ((TextView) dialog.findViewById(R.id.app_upgrade_title)).getText().toString());
        dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject report = reports.poll(10, TimeUnit.SECONDS);
        assertNotNull(report);
        // Cancelling is reported as behavior 4 together with updateConfigId 210, which is 10 + 200
        // from record.
        assertEquals(4, report.getInt("behavior"));
        assertEquals(210, report.getLong("updateConfigId"));
    }

    @Test
    public void installedOtherPackageIsAwakenedAndReported() throws Exception {
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.other";
        // Registering the package with the shadow package manager makes com.example.other appear
        // installed to the manager's lookups.
        shadowOf(app.getPackageManager()).installPackage(other);
        // Swaps in the installed package name and inserts crossPackageAwakenType 2 and
        // crossPackageTitle ahead of popupMode in the same record.
        reply[0] = record(200, 1).replace("com.lanrolor.fantasyhouse", "com.example.other")
                .replace("\"popupMode\"", "\"crossPackageAwakenType\":2,\"crossPackageTitle\":\"Open\",\"popupMode\"");
        AppUpgradeManager.getInstance().upgrade();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(checks.poll(10, TimeUnit.SECONDS));
        JSONObject report = null;
        // The report follows main-thread work, so the loop checks up to 100 times at 50 ms each,
        // about five seconds, pumping the looper every round.
        for (int i = 0; i < 100 && report == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            report = reports.poll(50, TimeUnit.MILLISECONDS);
        }
        // If no report came, report is still null and getInt throws, which fails the test.
        assertEquals(3, report.getInt("behavior"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AwakenActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("com.example.other", started.getStringExtra("package_name"));
        // The default of true means a missing extra would also fail; the awaken screen must be
        // opened as not cancelable.
        assertFalse(started.getBooleanExtra("cancelable", true));
        AwakenActivity awaken = Robolectric.buildActivity(AwakenActivity.class, started).setup().get();
        assertEquals("Open", ((TextView) awaken.findViewById(R.id.app_upgrade_title)).getText().toString());
    }

    @Test
    public void refusedCheckReachesExceptionListener() throws Exception {
        // Any errCode other than 000000 is refused here; no activity starts, so check returns
        // null.
        assertNull(check("{\"errCode\":\"100002\",\"msg\":\"unknown package\"}"));
        // The listener's exception message must end with the server's msg; if no exception arrives
        // in five seconds, poll gives null and getMessage throws.
        assertTrue(errors.poll(5, TimeUnit.SECONDS).getMessage().endsWith("message=unknown package"));
    }

    @Test
    public void forcedUpgradeCannotBeCancelled() throws Exception {
        DownloadMsgDialog dialog = check(record(200, 2));
        assertNotNull(dialog);
        // In forced mode 2 the cancel button is gone and the dialog itself cannot be cancelled, so
        // back cannot dismiss it either.
        assertEquals(View.GONE, dialog.findViewById(R.id.versionchecklib_version_dialog_cancel).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }
}
