/*
 * Stand-in for Firebase Remote Config's metadata store (the SDK is not served here; the app's build
 * named it c): the real-time stream's failed attempts.
 */
package com.google.firebase.remoteconfig.internal;

import java.util.Date;

public class c {
    /** No back-off. */
    public static final Date f = new Date(-1L);

    public int failedStreams;

    public void d(int failedStreams, Date backoffEnd) {
        this.failedStreams = failedStreams;
    }
}
