// Stand-in for the consent SDK's settings helper (com.lansano.otpublishers.headless, a renamed
// package no artifact provides): whether the app turned a setting on in the SDK's preferences.
package com.lansano.otpublishers.headless.UI.mobiledatautils;

import android.content.Context;

import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;

public class b {
    public static boolean i(Context context, String key) {
        return context != null && context.getSharedPreferences(OTPublishersHeadlessSDK.PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }
}
