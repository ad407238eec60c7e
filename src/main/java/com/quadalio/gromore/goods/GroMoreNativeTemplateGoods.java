/*
 * Renders a GroMore template native ad in two steps. installNative stores the context and asks the
 * material to render; onRenderSuccess later takes the SDK-built express view, places it in the
 * listitem_ad_native_express container and reports it. The context has to be stored before that
 * callback arrives. onDestroy clears the context, so a callback after destruction posts error 4002
 * instead of inflating anything.
 */
package com.quadalio.gromore.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.quadalio.gromore.R;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

public class GroMoreNativeTemplateGoods extends BaseGroMoreNativeGoods {

    private Context context;

    public GroMoreNativeTemplateGoods(AdEntity entity, IThirdAdListener listener, GMNativeAd material) {
        super(entity, listener, material);
    }

    @Override
    public void installNative(Context context) {
        this.context=context;
        material.render();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context = null;
    }

    @Override
    public void onRenderSuccess(float width, float height) {
        if (material == null) {
            postError(new ThirdAdError("4002", "广告对象为空"));
            return;
        }
        if(context==null){
            postError(new ThirdAdError("4002", "上下文为空"));
            return;
        }
        super.onRenderSuccess(width,height);
        //获取视图
        View expressView = material.getExpressView();
        if (expressView == null) {
            postError(new ThirdAdError("4002", "广告视图为空"));
            return;
        }

        View adView = LayoutInflater.from(context).inflate(R.layout.listitem_ad_native_express, null, false);
        FrameLayout nativeExpressContainer = adView.findViewById(R.id.iv_listitem_express);
        nativeExpressContainer.addView(expressView);
        // The reported ratio is height over width, so 300 by 200 gives renderSuccess(adView, 1f,
        // 0.667). A non-positive width or height falls back to the plain overload.
        if(width>0 && height>0){
            renderSuccess(adView,1f,height/width);
        }else{
            renderSuccess(adView);
        }
    }
}
