// Stand-in for Google Mobile Ads' LoadAdError: why an ad failed to load.
package ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
