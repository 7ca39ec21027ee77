// Stand-in for Google Mobile Ads' AdError under the name Principal uses: the error a full-screen ad
// reports when it fails to show.
package g2;

import ads.AdError;

public class a_2 extends AdError {
    public a_2(String message) {
        super(message);
    }
}
