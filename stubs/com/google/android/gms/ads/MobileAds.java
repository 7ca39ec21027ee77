// Stand-in for Google Mobile Ads' MobileAds: starts the SDK (nothing to fetch here) and reports
// completion later on the main looper, keeps the request configuration and names its version.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration requestConfiguration;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    /**
     * Gives a fixed string here, unlike Google Mobile Ads, whose getVersion gives a VersionInfo.
     */
    public static String getVersion() {
        return "stand-in";
    }

    /** Keeps the request configuration for the requests that follow. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
