// Stand-in for the Taobao agoo push registration (not served): keeps the ACCS config tag.
package com.taobao.agoo;

import android.content.Context;

public class TaobaoRegister {
    public static String accsConfigTag;

    public static void setAccsConfigTag(Context context, String tag) {
        accsConfigTag = tag;
    }
}
