// Stand-in for Google Mobile Ads' RequestConfiguration: built by its Builder and kept by
// MobileAds.setRequestConfiguration.
package com.google.android.gms.ads;

public class RequestConfiguration {
    private RequestConfiguration() {
    }

    /**
     * No options can be set here.
     */
    public static class Builder {
        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
