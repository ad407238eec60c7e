/*
 * Switchable debug log for the OAID code: print returns immediately until enable() sets the shared
 * static flag.
 */
package com.milavia.tv.oaid;

import androidx.annotation.NonNull;

public final class FSOAIDLog {

    public static final String TAG = "clientId------>";

    public static boolean enable;

    public static void enable() {
        enable = true;
    }

    public static void print(@NonNull Object msg) {
        if (!enable) {
            return;
        }
        if (msg instanceof Throwable) {
            Throwable error = (Throwable) msg;
        } else {
            String s = msg.toString();
        }
    }
}
