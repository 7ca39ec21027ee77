/*
 * Wraps Google's User Messaging Platform consent flow for one activity. requestConsent first
 * refreshes the consent information, then loads and shows the consent form if one is required, and
 * hands any form error to the caller's callback. The two query methods read the cached consent
 * information.
 */
package jaltetro.vikkynsnorth.noticias;

import android.app.Activity;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {
    private final Activity activity;
    private final ConsentInformation consentInformation;

    public ConsentManager(Activity activity) {
        this.activity = activity;
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    }

    private static void deliverResult(ConsentCallback callback, FormError formError) {
        callback.onConsentResult(formError);
    }

    private void loadConsentForm(ConsentCallback callback) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                formError -> deliverResult(callback, formError)
        );
    }

    private static void deliverFormResult(ConsentCallback callback, FormError formError) {
        callback.onConsentResult(formError);
    }

    public interface ConsentCallback {
        void onConsentResult(FormError consentError);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    /**
     * The caller gets one callback: with the form result after a successful refresh, or with the
     * refresh error if the refresh fails.
     */
    public void requestConsent(ConsentCallback callback) {
        ConsentDebugSettings params =
                new ConsentDebugSettings.Builder(activity).build();

        ConsentRequestParameters request =
                new ConsentRequestParameters.Builder()
                        .setConsentDebugSettings(params)
                        .build();

        consentInformation.requestConsentInfoUpdate(
                activity,
                request,
                () -> loadConsentForm(callback),
                formError -> deliverFormResult(callback, formError));
    }

    /**
     * Checks the privacy-options requirement status, so it reports whether a privacy options entry
     * is required, not whether the consent form must be shown.
     */
    public boolean isConsentRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }}
