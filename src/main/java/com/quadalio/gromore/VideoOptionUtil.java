/*
 * Creates a new Builder on each call and builds it without setting any option.
 */
package com.quadalio.gromore;

import com.bytedance.msdk.api.v2.GMAdSlotGDTOption;

/**
 * The GDT video options that GroMore's native and interstitial slots pass on: the SDK's defaults.
 */
public class VideoOptionUtil {

    public static GMAdSlotGDTOption getGMAdSlotGDTOption() {
        return new GMAdSlotGDTOption.Builder().build();
    }
}
