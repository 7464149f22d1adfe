/*
 * Stand-in for Firebase Remote Config's fetch handler (the SDK is not served here; the app's build
 * named it b): the back-off minutes after each failed fetch (k), the fetch (c), which fails here,
 * as no Remote Config server can be had, and a fetch's answer (a_2).
 */
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class b {
    public static final int[] k = {2, 4, 8, 16, 32, 64, 128, 256};

    public Task<Object> c(long minimumFetchIntervalSeconds, Task<?> previous, Map<String, String> customHeaders) {
        return Tasks.forException(new IllegalStateException("no Remote Config server"));
    }

    /** What one fetch answered. */
    public static class a_2 {
    }
}
