// Stand-in for Google Mobile Ads' AdListener: told when a banner (ads.AdView) has loaded.
package ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
