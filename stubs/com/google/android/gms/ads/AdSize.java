// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): only what BH calls.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);

    /** In dp. */
    public final int width;
    /**
     * Real AdSize offers getWidth()/getHeight(), not public fields.
     */
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
