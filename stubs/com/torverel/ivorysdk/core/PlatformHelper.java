// Stand-in for the maker's SDK (com.torverel.ivorysdk), which can't be had here. It holds only the
// members the app calls.
package com.torverel.ivorysdk.core;

public final class PlatformHelper {

    public static final PlatformHelper Instance = new PlatformHelper();

    private PlatformHelper() {
    }

    /** Nothing to ask here: the consent process counts as completed, and onCompleted runs at once. */
    public void StartConsentProcess(Runnable onCompleted) {
        if (onCompleted != null) {
            onCompleted.run();
        }
    }

    /** Nothing to refresh here. */
    public static void refresh(PlatformHelper helper) {
    }
}
