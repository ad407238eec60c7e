// Stand-in for the GDT ad SDK (not served): video events of a self-rendered ad (the plain ad has no video).
package com.qq.e.ads.nativ;

public interface NativeADMediaListener {
}
