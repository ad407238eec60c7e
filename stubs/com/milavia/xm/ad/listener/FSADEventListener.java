// Stand-in for the Funshion ad SDK (not served): events of a feed ad.
package com.milavia.xm.ad.listener;

import com.funshion.video.entity.FSADClickParams;

public interface FSADEventListener {
    void onADShow();

    void onADClick(FSADClickParams params);

    void onADClose();

    void onADError(int code, String msg);

    void onADStatusChanged(boolean b, int i);

    void onRenderSuccess();

    void onRenderFail();
}
