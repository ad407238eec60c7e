/*
 * Wraps an FSMultiADView feed ad so that its SDK events become the base class's post
 * notifications. render registers this object as the view's event listener, mutes the view and
 * asks it to render. The view answers through onRenderSuccess or onRenderFail, and later through
 * show, click, close and error callbacks. onDestroy runs the base cleanup first and then destroys
 * the view.
 */
package com.quadalio.afun.goods;

import android.content.Context;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.milavia.xm.ad.adview.FSMultiADView;
import com.milavia.xm.ad.listener.FSADEventListener;
import com.funshion.video.entity.FSADClickParams;

public class AFunFeedAdGoods extends BaseAdGoods<FSMultiADView> implements FSADEventListener {

    public AFunFeedAdGoods(FSMultiADView material, AdEntity entity, IThirdAdListener adListener) {
        super(material, entity, adListener);
    }

    @Override
    public void onADClick(FSADClickParams fsadClickParams) {
        postClickEnter();
    }

    @Override
    public void onADClose() {
        // A close is reported as a close followed by a finish, in that order.
        postClickClose();
        postFinish();
    }

    @Override
    public void onADError(int code, String msg) {
        postError(new ThirdAdError("4002", "广告错误:code=" + code + ", msg=" + msg));
    }

    @Override
    public void onADShow() {
        postExposure();
    }

    @Override
    public void onADStatusChanged(boolean b, int i) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (material != null) {
            material.destroy();
        }
    }

    @Override
    public void onRenderFail() {
        postError(new ThirdAdError("4002", "渲染失败"));
    }

    @Override
    public void onRenderSuccess() {
        // On success the material view itself is handed on as the rendered result.
        renderSuccess(material);
    }

    @Override
    public void render(Context context) {
        super.render(context);
        material.setFSADEventListener(this);
        material.setMute(true);
        material.render();
    }

}
