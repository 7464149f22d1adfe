// Stand-in for the consent SDK's main object (com.lansano.otpublishers.headless, a renamed
// package no artifact provides). It holds only the member the app's merged click listeners call;
// with no consent service here, saving a consent choice keeps nothing.
package com.lansano.otpublishers.headless.Public;

public class OTPublishersHeadlessSDK {
    public void saveConsent(String interactionType) {
    }
}
