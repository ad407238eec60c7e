/*
 * Converts the SDK's pre-ECPM string into a price by dividing it by 100. It returns 0 for empty,
 * unparsable or non-positive input.
 */
package com.quadalio.gromore;

import android.text.TextUtils;

import com.quadalio.common.utils.LogUtils;

import java.math.BigDecimal;

/**
 * @ClassName: CommonUtils
 * @Description: 公共工具类
 */
public class CommonUtils {

    public static double parseEcpm(String preEcpm) {
        double price = 0;
        try {
            if (TextUtils.isEmpty(preEcpm)) {
                return price;
            } else {
                BigDecimal bigDecimal = new BigDecimal(preEcpm);
                // Exact decimal division, so "1550" gives 15.5. Dividing by 100 always terminates,
                // so divide needs no rounding mode.
                double value = bigDecimal.divide(new BigDecimal("100")).doubleValue();
                if (value > 0) {
                    price = value;
                }
            }
        } catch (Throwable e) {
            LogUtils.e("AggregateAD", "解析ecpm异常");
        }
        return price;
    }


}
