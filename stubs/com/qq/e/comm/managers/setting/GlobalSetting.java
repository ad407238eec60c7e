// Stand-in for the GDT ad SDK (not served): keeps the personalised-ads setting.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {
    public static int personalizedState;

    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }
}
