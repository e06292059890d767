// Stand-in for the app's ad service, which can't be had here: ads are on, and the ad is a plain
// placeholder.
package com.quavonex.ads;

public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private final Ad ad = new Ad("Advertisement");

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return true;
    }

    public Ad getAd() {
        return ad;
    }
}
