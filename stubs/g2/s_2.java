// Stand-in for Google Mobile Ads' RequestConfiguration, under the name Principal uses: built by its
// builder a_2 (a() builds) and kept by MobileAds.d.
package g2;

public class s_2 {
    private s_2() {
    }

    public static class a_2 {
        public s_2 a() {
            return new s_2();
        }
    }
}
