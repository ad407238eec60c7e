/*
 * Requests device identifiers through MdidSdkHelper.InitSdk, registering this object as the
 * listener. The result arrives in OnSupport, which reads the identifiers and passes only the OAID
 * to the AppIdsUpdater given at construction. Errors in the callback are printed and reported
 * through CrashReport; errors when starting the SDK are only printed.
 */
package com.lanrolor.fantasyhouse.utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.tencent.bugly.crashreport.CrashReport;

public class MiitHelper implements IIdentifierListener {
    private static final String TAG = "MiitHelper";

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);
    }

    private final AppIdsUpdater listener;

    public MiitHelper(AppIdsUpdater listener) {
        this.listener = listener;
    }

    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // With no supplier the listener is never called.
        if (_supplier == null) {
            return;
        }
        try {
            String oaid = _supplier.getOAID();
            // VAID and AAID are read, but their values are not kept or passed on.
            _supplier.getVAID();
            _supplier.getAAID();
            if (listener != null) listener.OnIdsAvalid(oaid);
        } catch (Throwable e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * 获取设备标识符，结果通过 AppIdsUpdater 回调。
     *
     * @param cxt 上下文
     */
    public void getDeviceIds(Context cxt) {
        try {
            long start = System.currentTimeMillis();
            // Any Throwable from starting the SDK is caught and printed here, and no listener call
            // comes from this path.
            CallFromReflect(cxt);
            long end = System.currentTimeMillis();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
