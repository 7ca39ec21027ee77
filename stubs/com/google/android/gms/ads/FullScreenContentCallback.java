// Stand-in for Google Mobile Ads' FullScreenContentCallback: what a full-screen ad tells as it
// shows.
package com.google.android.gms.ads;

/**
 * Has no click or impression callbacks, unlike the SDK's.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
