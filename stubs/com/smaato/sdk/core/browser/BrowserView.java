// Stand-in for the Smaato ad SDK's in-app browser screen (com.smaato.sdk), which can't be had here:
// only the members the merged consumers call.
package com.smaato.sdk.core.browser;

import android.content.Intent;

public interface BrowserView {
    void closeBrowser();

    void redirectToExternalApp(Intent intent);
}
