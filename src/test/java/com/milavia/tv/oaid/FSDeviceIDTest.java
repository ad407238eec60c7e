/*
 * Registers FSDeviceID on a Robolectric application, which offers no OAID service, and checks the
 * fallback: getFsOaid is empty and getFsClientId equals getForgeryID. A second instance registered
 * on the same context gets the same client id, so the id is kept across instances rather than made
 * anew.
 */
package com.milavia.tv.oaid;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Without an OAID service the OAID stays empty and the client id is the stored forgery id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FSDeviceIDTest {
    @Test
    public void unsupportedDeviceFallsBackToStoredForgeryId() {
        Context context = RuntimeEnvironment.getApplication();
        FSDeviceID first = new FSDeviceID();
        first.register(context);
        assertEquals("", first.getFsOaid());
        assertEquals(first.getForgeryID(context), first.getFsClientId());

        FSDeviceID second = new FSDeviceID();
        second.register(context);
        assertEquals(first.getFsClientId(), second.getFsClientId());
    }
}
