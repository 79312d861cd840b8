// Stand-in for the Google Mobile Ads SDK (not served by a registry; no ad server here).
package com.google.android.gms.ads;

/** Stand-in: the callbacks an ad reports; all do nothing by default. */
public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
