// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what BH calls.
// loadAd serves an ad at once; show only logs that the interstitial shows.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;

public final class PublisherInterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public PublisherInterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(PublisherAdRequest request) {
        Log.i("Ads", "interstitial load " + adUnitId + " " + request);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /**
     * Nothing here ever calls onAdClosed, whereas the SDK calls it when the user dismisses the
     * interstitial.
     */
    public void show() {
        Log.i("Ads", "interstitial shows " + adUnitId);
    }
}
