// Stand-in for Google Mobile Ads' InitializationStatus: what MobileAds.initialize hands its
// listener once the SDK has started.
package initialization;

public class InitializationStatus {
}
