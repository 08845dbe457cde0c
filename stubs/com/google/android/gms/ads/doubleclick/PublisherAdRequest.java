// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what BH calls.
package com.google.android.gms.ads.doubleclick;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.admob.AdMobExtras;

import java.util.ArrayList;
import java.util.List;

public final class PublisherAdRequest {
    private final Bundle extras;
    private final List<String> testDevices;

    private PublisherAdRequest(Builder builder) {
        extras = builder.extras;
        testDevices = builder.testDevices;
    }

    @Override
    public String toString() {
        return "extras=" + extras + " testDevices=" + testDevices;
    }

    public static final class Builder {
        private final Bundle extras = new Bundle();
        private final List<String> testDevices = new ArrayList<>();

        public Builder addNetworkExtras(AdMobExtras networkExtras) {
            // Keys from several AdMobExtras merge into one Bundle and overwrite each other; the
            // SDK keeps extras per adapter class.
            extras.putAll(networkExtras.getExtras());
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
