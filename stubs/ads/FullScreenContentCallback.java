// Stand-in for Google Mobile Ads' FullScreenContentCallback: what a full-screen ad tells as it
// shows. b() dismissed, e() shown.
package ads;

public abstract class FullScreenContentCallback {
    public void b() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void e() {
    }
}
