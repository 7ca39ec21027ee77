// Stand-in for Google Mobile Ads' AppOpenAd: loading and showing are
// com.google.android.gms.ads.FullScreenAd's.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd extends FullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        // Request and orientation are ignored here, unlike in Google Mobile Ads.
        deliver(adUnitId, AppOpenAd::new, callback::onAdLoaded, callback::onAdFailedToLoad);
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
