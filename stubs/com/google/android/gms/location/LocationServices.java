/*
 * Stand-in for Google Play services' location API, which needs the Play services app that no host
 * here has. Only what the app calls.
 */
package com.google.android.gms.location;

import android.content.Context;

/** Entry point of the location API. */
public final class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
