/*
 * Adds GDT error translation to the shared ad wrapper, turning the SDK's AdError into the
 * framework's error report.
 */
package com.quadalio.gdt.goods;

import com.quadalio.common.base.BaseAdGoods;
import com.quadalio.common.data.AdEntity;
import com.quadalio.common.data.ThirdAdError;
import com.quadalio.common.listener.IThirdAdListener;
import com.qq.e.comm.util.AdError;

public class BaseGDTAdGoods<T> extends BaseAdGoods<T> {

    public BaseGDTAdGoods(T ad, AdEntity entity, IThirdAdListener adListener) {
        super(ad, entity, adListener);
    }

    /**
     * A null error still posts code "4000", with empty code and message text; e.g. code 5 with
     * message x gives "广告加载失败: code: 5, msg: x".
     */
    public void handleNoAD(AdError error) {
        String errorCode = "";
        String msg = "";
        if (error != null) {
            errorCode = String.valueOf(error.getErrorCode());
            msg = error.getErrorMsg();
        }
        postError(new ThirdAdError("4000", "广告加载失败: code: " + errorCode + ", msg: " + msg));
    }
}
