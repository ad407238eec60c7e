// Stand-in for the Funshion ad SDK (not served): the data of a self-rendered ad: titled "Ad", an image ad without images.
package com.milavia.xm.ad;

public class FSSRAdData {
    public String getTitle() { return "Ad"; }
    public String getDesc() { return ""; }
    public String getDspIcon() { return null; }
    public String getMaterial() { return null; }
    public boolean isImage() { return true; }
    public boolean isVideo() { return false; }
}
