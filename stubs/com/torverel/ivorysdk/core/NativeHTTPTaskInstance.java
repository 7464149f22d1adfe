// Stand-in for the maker's SDK (com.torverel.ivorysdk), which can't be had here. It holds only the
// members the app calls.
package com.torverel.ivorysdk.core;

public final class NativeHTTPTaskInstance {

    /** HTTP response body for a task: nothing here waits for it, so it is dropped. */
    public static void onResponse(NativeHTTPTaskInstance task, byte[] body) {
    }
}
