// Stand-in for Google Mobile Ads' OnInitializationCompleteListener: told when MobileAds has started.
package initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
