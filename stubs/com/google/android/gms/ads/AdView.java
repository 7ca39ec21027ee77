// Stand-in for Google Mobile Ads' AdView, the banner: a view that, asked to load, tells its
// listener later on the main looper that it has loaded, when it has an ad unit id. It shows as a
// plain grey strip of a banner's height.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(0xFFE0E0E0);
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Without an ad unit id this stub stays silent, where the real AdView throws
            // IllegalStateException; here no load ever fails.
            if (!TextUtils.isEmpty(adUnitId) && adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
