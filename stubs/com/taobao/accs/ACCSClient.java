// Stand-in for the Taobao ACCS push channel (not served): keeps its configuration; it connects nowhere.
package com.taobao.accs;

import android.content.Context;

public class ACCSClient {
    public static AccsClientConfig config;

    public static void init(Context context, AccsClientConfig config) {
        ACCSClient.config = config;
    }
}
