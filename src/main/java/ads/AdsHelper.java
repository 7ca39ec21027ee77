/*
 * Loads interstitial and banner ads through the Mobile Ads SDK. An interstitial load writes its ad
 * into a public static slot from the load callback. A banner load swaps a fresh AdView into the
 * given frame. Both return before anything has loaded, so slots and frame visibility change only
 * later, in SDK callbacks.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.function.Consumer;

import jaltetro.vikkynsnorth.noticias.R;

/**
 * Loads the app's ads: a banner and two container ads into their frames, and four interstitial
 * slots that Principal reads, uses and clears. Each ad has its own ad-unit string resource.
 */
public class AdsHelper {
    /**
     * Each slot stays null until its first successful load and is written only by its own load
     * callback or by code outside this class.
     */
    public static InterstitialAd interstitial01;
    public static InterstitialAd interstitial02;
    public static InterstitialAd interstitial03;
    public static InterstitialAd interstitial04;

    /**
     * Each numbered loader passes its own ad-unit resource and a setter for its own slot, so
     * loading one slot never touches another.
     */
    public static void loadInterstitial01(Context context) {
        loadInterstitial(context, R.string.id_intersticial01, ad -> interstitial01 = ad);
    }

    public static void loadInterstitial02(Context context) {
        loadInterstitial(context, R.string.id_intersticial02, ad -> interstitial02 = ad);
    }

    public static void loadInterstitial03(Context context) {
        loadInterstitial(context, R.string.id_intersticial03, ad -> interstitial03 = ad);
    }

    public static void loadInterstitial04(Context context) {
        loadInterstitial(context, R.string.id_intersticial04, ad -> interstitial04 = ad);
    }

    /**
     * The loaded ad goes into its slot. A failed load leaves the slot as it is.
     */
    private static void loadInterstitial(Context context, int adUnitId, Consumer<InterstitialAd> slot) {
        // The load runs in the background, so reading the slot right after this call still gives
        // its old value.
        InterstitialAd.load(context, context.getString(adUnitId), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        slot.accept(ad);
                    }
                });
    }

    public static void loadBanner(Activity activity, FrameLayout frame) {
        loadBannerInto(activity, frame, R.string.id_banner);
    }

    public static void loadContainerAd01(Activity activity, FrameLayout frame) {
        loadBannerInto(activity, frame, R.string.id_container01);
    }

    public static void loadContainerAd02(Activity activity, FrameLayout frame) {
        loadBannerInto(activity, frame, R.string.id_container02);
    }

    /**
     * Puts one banner in the frame, in place of any earlier one, and makes the frame visible once
     * the banner has loaded.
     */
    private static void loadBannerInto(Activity activity, FrameLayout frame, int adUnitId) {
        // A new AdView each call. Its listener is set before loadAd, so the loaded event cannot be
        // missed.
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(adUnitId));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Nothing here hides the frame, so a failed load leaves its visibility as the
                // caller set it.
                frame.setVisibility(View.VISIBLE);
            }
        });
        // Clearing first keeps exactly one child in the frame after repeated calls.
        frame.removeAllViews();
        frame.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
