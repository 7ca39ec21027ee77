// Stand-in for Google Mobile Ads' InterstitialAd under the name Principal uses: load hands a new ad
// to the callback later on the main looper (or a LoadAdError when there is no ad unit id); c(g2.k_2)
// sets its callback and e(Activity) shows it, with ads.FullScreenAd's show logic.
package r2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import ads.AdRequest;
import ads.FullScreenAd;
import ads.LoadAdError;
import g2.k_2;

public class a_2 extends FullScreenAd {
    private a_2() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                callback.onAdFailedToLoad(new LoadAdError("Invalid ad unit id."));
            } else {
                callback.onAdLoaded(new a_2());
            }
        });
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
