// Stand-in for Google Mobile Ads' AppOpenAd: loading and showing are ads.FullScreenAd's.
package appopen;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;
import ads.FullScreenAd;
import ads.FullScreenContentCallback;
import ads.LoadAdError;

public class AppOpenAd extends FullScreenAd {
    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            AppOpenAdLoadCallback callback) {
        deliver(adUnitId, AppOpenAd::new, callback::onAdLoaded, callback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        setCallback(callback);
    }

    public void show(Activity activity) {
        present(activity);
    }

    public abstract static class AppOpenAdLoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
