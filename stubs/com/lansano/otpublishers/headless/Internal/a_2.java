// Stand-in for the consent SDK (com.lansano.otpublishers.headless, a renamed package no artifact
// provides), which can't be had here: its JSON helpers. Only the member the sync notice's click
// listener calls: whether an array is missing or empty.
package com.lansano.otpublishers.headless.Internal;

import org.json.JSONArray;

public class a_2 {
    public static boolean c(JSONArray array) {
        return array == null || array.length() == 0;
    }
}
