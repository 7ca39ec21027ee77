// Stand-in for Google Mobile Ads' InterstitialAd under the name Principal uses: c(g2.k_2) sets its
// callback and e(Activity) shows it; loading and showing are ads.FullScreenAd's.
package r2;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;
import ads.FullScreenAd;
import ads.LoadAdError;
import g2.k_2;

public class a_2 extends FullScreenAd {
    private a_2() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        deliver(adUnitId, a_2::new, callback::onAdLoaded, callback::onAdFailedToLoad);
    }

    public void c(k_2 callback) {
        setCallback(callback);
    }

    public void e(Activity activity) {
        present(activity);
    }

    public abstract static class InterstitialAdLoadCallback {
        public abstract void onAdLoaded(a_2 ad);

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}
