// Stand-in for the consent SDK's main object (com.lansano.otpublishers.headless, a renamed
// package no artifact provides). With no consent service here, a saved choice is kept in the
// SDK's preferences, and vendor consent in its vendor helper. Only the members the app's code calls.
package com.lansano.otpublishers.headless.Public;

import android.content.Context;

import com.lansano.otpublishers.headless.UI.Helper.OTVendorUtils;

public class OTPublishersHeadlessSDK {
    public static final String PREFERENCES = "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION";

    private final Context context;
    private final OTVendorUtils vendorUtils = new OTVendorUtils();

    public OTPublishersHeadlessSDK() {
        this(null);
    }

    public OTPublishersHeadlessSDK(Context context) {
        this.context = context;
    }

    public void saveConsent(String interactionType) {
        if (context != null) {
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                    .putString("OT_CONSENT_INTERACTION", interactionType).apply();
        }
    }

    public OTVendorUtils getOtVendorUtils() {
        return vendorUtils;
    }

    /** Gives every known vendor the same consent. */
    public void updateAllVendorsConsentLocal(String vendorListMode, boolean consent) {
        // vendorListMode is ignored, so all ids already in the one map change, while the SDK
        // updates only that mode's vendor list.
        vendorUtils.setAll(consent);
    }
}
