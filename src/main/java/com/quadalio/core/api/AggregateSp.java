/*
 * Holds one private SharedPreferences file that AggregateAD.init creates. Later init calls keep
 * the first instance, and getSp returns null before any init.
 */
package com.quadalio.core.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <pre>
 *     desc  : sp缓存
 * </pre>
 */
public class AggregateSp {

    private static SharedPreferences sp;

    public static SharedPreferences getSp() {
        return sp;
    }

    public static void init(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(String.format("aggregate_%s", "ad"), Context.MODE_PRIVATE);
        }
    }

}
