// Stand-in for the User Messaging Platform's ConsentDebugSettings: debug options for a consent
// request, built from a Context with no options set.
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {

    private ConsentDebugSettings() {
    }

    /**
     * Offers no setters, unlike the User Messaging Platform's Builder.
     */
    public static class Builder {
        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
