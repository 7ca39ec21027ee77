// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: told when an InterstitialAd has
// loaded or failed to load.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd ad);

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
