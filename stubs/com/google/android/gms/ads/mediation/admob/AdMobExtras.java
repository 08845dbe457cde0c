// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what BH calls.
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

public final class AdMobExtras {
    private final Bundle extras;

    public AdMobExtras(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}
