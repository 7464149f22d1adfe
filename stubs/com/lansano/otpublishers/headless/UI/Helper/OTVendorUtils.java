// Stand-in for the consent SDK's vendor helper (com.lansano.otpublishers.headless, a renamed
// package no artifact provides): each vendor's consent by vendor id, as the user set it here.
package com.lansano.otpublishers.headless.UI.Helper;

import java.util.LinkedHashMap;
import java.util.Map;

public class OTVendorUtils {
    public final Map<String, Boolean> consents = new LinkedHashMap<>();

    public void setAll(boolean consent) {
        for (String id : consents.keySet()) {
            consents.put(id, consent);
        }
    }
}
