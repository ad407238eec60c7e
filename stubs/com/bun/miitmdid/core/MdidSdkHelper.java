// Stand-in for the MSA device-identifier SDK (not served): this machine is no device with an OAID service,
// so InitSdk calls back "not supported" with empty ids.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /**
     * Always reports no support and empty ids; the real SDK asks the device.
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        listener.OnSupport(false, new IdSupplier() {
            public boolean isSupported() { return false; }
            public String getOAID() { return ""; }
            public String getVAID() { return ""; }
            public String getAAID() { return ""; }
        });
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
