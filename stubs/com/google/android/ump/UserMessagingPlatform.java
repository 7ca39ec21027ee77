// Stand-in for the User Messaging Platform's UserMessagingPlatform: hands out the app's
// ConsentInformation, and loadAndShowConsentFormIfRequired loads and shows the consent form when
// consent is still required. The stand-in's form has no screen and no server: it is accepted at
// once, the consent is recorded, and the listener hears later on the main looper (null, or a
// FormError when the consent information was never updated).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private UserMessagingPlatform() {
    }

    /** The one ConsentInformation, made again only when the application context changes. */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        Context appContext = context.getApplicationContext();
        if (consentInformation == null || consentInformation.appContext != appContext) {
            consentInformation = new ConsentInformation(appContext);
        }
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        ConsentInformation information = getConsentInformation(activity);
        FormError formError = null;
        if (!information.isUpdated()) {
            formError = new FormError(1, "Consent information has not been updated.");
        } else if (!information.canRequestAds()) {
            // Consent is recorded with no choice by the user, so canRequestAds() stays true from
            // then on; the User Messaging Platform records only what the user picks.
            information.recordConsent();
        }
        FormError result = formError;
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(result));
    }
}
