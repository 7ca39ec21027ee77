// Stand-in for the part that Google Mobile Ads' full-screen ads (appopen.AppOpenAd and
// interstitial.InterstitialAd) share: loading hands a new ad over later on the main looper (or a
// LoadAdError when there is no ad unit id), and their show logic. Showing reports, later on the main
// looper, to the callback set by then: shown and then dismissed, as if the user closed the ad. An ad
// that was already shown, or a missing or finishing activity, reports failed to show instead.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Holds no adapter status map, unlike the SDK's InitializationStatus.
 */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    protected static <T extends FullScreenAd> void deliver(String adUnitId, Supplier<T> ad, Consumer<T> loaded,
                                                          Consumer<LoadAdError> failed) {
        // Any non-empty ad unit id yields an ad here, with no network request, unlike Google
        // Mobile Ads, where loading can also fail, for example when no ad is available.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                failed.accept(new LoadAdError("Invalid ad unit id."));
            } else {
                loaded.accept(ad.get());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        String failure = shown ? "The ad has already been shown."
                : activity == null || activity.isFinishing() ? "No activity to show the ad in." : null;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (failure != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(failure));
            } else {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
