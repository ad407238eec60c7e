// Stand-in for the UMeng push SDK (not served): a push message.
package com.umeng.message.entity;

public class UMessage {
    public String custom;

    @Override
    public String toString() {
        return "UMessage{custom=" + custom + "}";
    }
}
