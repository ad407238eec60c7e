// Stand-in for the vendor push channel of the UMeng push SDK (not served): a device's push service, which
// this machine doesn't have, so registering does nothing.
package org.android.agoo.huawei;

public class HuaWeiRegister {
    public static void register(android.app.Application application) {
    }
}
