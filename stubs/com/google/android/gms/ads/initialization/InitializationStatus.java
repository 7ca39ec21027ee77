// Stand-in for Google Mobile Ads' InitializationStatus: what MobileAds.initialize hands its
// listener once the SDK has started.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
