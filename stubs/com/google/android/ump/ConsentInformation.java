// Stand-in for the User Messaging Platform's ConsentInformation: the app's consent state. An info
// update succeeds later on the main looper (there is no consent server, so the failure listener is
// never called) and makes the privacy options REQUIRED; canRequestAds() is true once the
// consent form has recorded consent, which is kept in a SharedPreferences file of the stand-in's
// own so that it outlives the process.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static final String PREFERENCES = "ump_consent";
    private static final String KEY_CONSENT_RECORDED = "consentRecorded";

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    final Context appContext;
    private final SharedPreferences preferences;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile PrivacyOptionsRequirementStatus privacyOptionsStatus = PrivacyOptionsRequirementStatus.UNKNOWN;

    ConsentInformation(Context appContext) {
        this.appContext = appContext;
        preferences = appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
                                         OnConsentInfoUpdateSuccessListener successListener,
                                         OnConsentInfoUpdateFailureListener failureListener) {
        // The activity and parameters are ignored here, unlike the User Messaging Platform, which
        // sends them with the request.
        mainHandler.post(() -> {
            privacyOptionsStatus = PrivacyOptionsRequirementStatus.REQUIRED;
            successListener.onConsentInfoUpdateSuccess();
        });
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsStatus;
    }

    /** Whether ads may be requested: true once consent has been recorded. */
    public boolean canRequestAds() {
        // Stays false until the form has run, unlike the User Messaging Platform, where it is also
        // true when consent is not required.
        return preferences.getBoolean(KEY_CONSENT_RECORDED, false);
    }

    boolean isUpdated() {
        return privacyOptionsStatus != PrivacyOptionsRequirementStatus.UNKNOWN;
    }

    void recordConsent() {
        preferences.edit().putBoolean(KEY_CONSENT_RECORDED, true).apply();
    }
}
