// Stand-in for the Smaato ad SDK's in-app browser activity (com.smaato.sdk), which can't be had
// here: only the members the merged consumers call; no browser is shown here, so they do nothing.
package com.smaato.sdk.core.browser;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class SmaatoSdkBrowserActivity {
    public static void d(View view, boolean flag) {
    }

    public static void f(View view, boolean flag) {
    }

    public static void i(ProgressBar progressBar) {
    }

    public static void j(TextView textView, String text) {
    }
}
