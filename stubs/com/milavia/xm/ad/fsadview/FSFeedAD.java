// Stand-in for the Funshion ad SDK (not served): a single self-rendered feed ad, reporting to its loader's callback.
package com.milavia.xm.ad.fsadview;

import android.content.Context;

import com.funshion.video.entity.FSADClickParams;
import com.milavia.xm.ad.FSADView;
import com.milavia.xm.ad.FSSRAdData;
import com.milavia.xm.ad.callback.FSFeedAdCallBack;
import com.milavia.xm.ad.listener.FSADEventListener;

public class FSFeedAD extends FSADView {
    public FSFeedAD(Context context, FSFeedAdCallBack callBack) {
        super(context);
        listener = new FSADEventListener() {
            public void onADShow() { callBack.onADShow(); }
            public void onADClick(FSADClickParams params) { callBack.onADClick(params); }
            public void onADClose() { callBack.onADClose(); }
            public void onADError(int code, String msg) { }
            public void onADStatusChanged(boolean b, int i) { }
            public void onRenderSuccess() { }
            public void onRenderFail() { }
        };
    }

    public FSSRAdData getFSAd() {
        return new FSSRAdData();
    }
}
