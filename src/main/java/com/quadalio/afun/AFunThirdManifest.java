/*
 * Supplies the splash implementation for this ad source by overriding two BaseThirdManifest
 * methods, tagging each with its AFunManifest code. The plain and render splash codes both resolve
 * to AfunSplash.
 */
package com.quadalio.afun;

import com.quadalio.afun.third.AfunSplash;
import com.quadalio.common.annotation.ThirdType;
import com.quadalio.common.base.BaseThirdAd;
import com.quadalio.common.base.BaseThirdManifest;

/**
 * 接入的第三方开屏广告
 */
public class AFunThirdManifest extends BaseThirdManifest {

    @ThirdType(AFunManifest.SPLASH)
    @Override
    public Class<? extends BaseThirdAd> splash() {
        return AfunSplash.class;
    }

    @ThirdType(AFunManifest.RENDER_SPLASH)
    @Override
    public Class<? extends BaseThirdAd> renderSplash() {
        return AfunSplash.class;
    }
}
