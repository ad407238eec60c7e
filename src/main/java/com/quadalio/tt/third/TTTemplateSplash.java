/*
 * Splash variant that sizes the express view from the container's laid-out size and refuses to
 * load without a container.
 */
package com.quadalio.tt.third;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.common.utils.Util;
import com.bytedance.sdk.openadsdk.AdSlot;

public class TTTemplateSplash extends BaseTTSplash {

    public TTTemplateSplash(Activity activity, ViewGroup container, AdEntity entity, IThirdAdListener adListener) {
        super(activity, container, entity, adListener);
    }

    @Override
    public AdSlot.Builder getAdSlot() {
        // Falls back to 1080 by 1920 px when the container is missing or not yet measured: a
        // container reporting 0 by 0 before layout yields 1080 by 1920, while 720 by 1280 is used
        // as is. Both values are then converted to dp.
        int width = 1080;
        int height = 1920;
        if(container != null){
            width = container.getWidth();
            height = container.getHeight();
        }
        width = width > 0 ? width : 1080;
        height = height > 0 ? height : 1920;
        return new AdSlot.Builder()
                .setCodeId(entity.adId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(Util.pxToDip(activity, width), Util.pxToDip(activity, height));
    }

    @Override
    public void onLoad(Bundle bundle) {
        // A null container reports "2000"; otherwise BaseTTSplash.onLoad runs, which calls
        // getAdSlot above.
        if(container == null){
            ThirdAdError error = new ThirdAdError("2000", "容器为空");
            postError(error);
        }else{
            super.onLoad(bundle);
        }
    }
}
