// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what BH calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
