// Stand-in for the Funshion ad SDK (not served): a third-party ad the SDK mediates, whose events it reports; here they are logged.
package com.milavia.xm.ad;

import android.util.Log;
import android.view.View;

public class FSThirdAd {
    private final String funADID, skExt;

    public FSThirdAd(String funADID, String skExt) {
        this.funADID = funADID;
        this.skExt = skExt;
    }

    public String getFunADID() { return funADID; }
    public String getSkExt() { return skExt; }
    private void log(String event) { Log.i("FSThirdAd", funADID + " " + event); }
    public void onADUnionRes() { log("union response"); }
    public void onADUnionRes(int code, String msg) { log("union error " + code + " " + msg); }
    public void onADStart(View view) { log("start"); }
    public void onADExposuer(View view) { log("exposure"); }
    public void onADClick() { log("click"); }
    public void onADEnd(View view) { log("end"); }
}
