// Stand-in for the GDT ad SDK (not served): loads self-rendered ads.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import adstandin.PlainAd;

public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        PlainAd.post(() -> {
            if (!PlainAd.canServe(posId)) {
                listener.onNoAD(AdError.noFill());
                return;
            }
            List<NativeUnifiedADData> list = new ArrayList<>();
            for (int i = 0; i < Math.max(count, 1); i++) list.add(new NativeUnifiedADData());
            listener.onADLoaded(list);
        });
    }
}
