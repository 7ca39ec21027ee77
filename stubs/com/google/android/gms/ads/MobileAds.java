// Stand-in for Google Mobile Ads' MobileAds: starts the SDK (nothing to fetch here) and reports
// completion later on the main looper, keeps the request configuration and names its version.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g2.s_2;
import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static s_2 requestConfiguration;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }

    /** initialize without a listener. */
    public static void b(Context context) {
        initialize(context, null);
    }

    /** The version string. */
    public static String a() {
        return "stand-in";
    }

    /** Keeps the request configuration for the requests that follow. */
    public static void d(s_2 configuration) {
        requestConfiguration = configuration;
    }
}
