/*
 * Stand-in for Firebase Remote Config's fetch handler (the SDK is not served here; the app's build
 * named it b): the back-off minutes after each failed fetch (k) and a fetch's answer (a_2).
 */
package com.google.firebase.remoteconfig.internal;

public class b {
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};

    /** What one fetch answered. */
    public static class a_2 {
    }
}
