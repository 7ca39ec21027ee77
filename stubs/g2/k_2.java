// Stand-in for Google Mobile Ads' FullScreenContentCallback under the name Principal uses: b()
// dismissed, e() shown, c(g2.a_2) failed to show.
package g2;

import ads.AdError;
import ads.FullScreenContentCallback;

public abstract class k_2 extends FullScreenContentCallback {
    public void c(a_2 adError) {
    }

    // The show logic (ads.FullScreenAd) always reports a g2.a_2.
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        c((a_2) adError);
    }
}
