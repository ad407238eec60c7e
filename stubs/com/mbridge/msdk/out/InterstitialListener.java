// Stand-in for the Mintegral ad SDK (not served): interstitial callbacks.
package com.mbridge.msdk.out;

public interface InterstitialListener {
    void onInterstitialLoadSuccess(MBridgeIds ids);

    void onInterstitialLoadFail(MBridgeIds ids, String errorMsg);

    void onInterstitialShowSuccess(MBridgeIds ids);

    void onInterstitialShowFail(MBridgeIds ids, String errorMsg);

    void onInterstitialClosed(MBridgeIds ids);

    void onInterstitialAdClick(MBridgeIds ids);
}
