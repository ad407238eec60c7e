// Stand-in for the GDT ad SDK (not served): loads feed ads, each a NativeExpressADView with the plain ad.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

import adstandin.PlainAd;

public class NativeExpressAD {
    public interface NativeExpressADListener {
        void onNoAD(AdError error);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView view);

        void onRenderSuccess(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);

        void onADClosed(NativeExpressADView view);

        void onADLeftApplication(NativeExpressADView view);
    }

    private final Context context;
    private final String posId;
    private final NativeExpressADListener listener;
    private VideoOption videoOption;

    /**
     * The size is ignored and the video option below is never read, unlike the real SDK, which
     * sizes the template and plays video ads by them.
     */
    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void loadAD(int count) {
        PlainAd.post(() -> {
            if (!PlainAd.canServe(posId)) {
                listener.onNoAD(AdError.noFill());
                return;
            }
            List<NativeExpressADView> list = new ArrayList<>();
            for (int i = 0; i < Math.max(count, 1); i++) list.add(new NativeExpressADView(context, listener));
            listener.onADLoaded(list);
        });
    }
}
