/*
 * Runs a JavaScript string through evaluateJavascript on the ad view's c field with a null
 * callback. If that call throws, it logs the ad unit id and the API level.
 */
package app.webview;

import android.os.Build;
import android.util.Log;

import com.ironsource.sdk.ISNAdView.c;

public final class JsInjector implements Runnable {
    public final c adView;
    public final String script;
    public final String adUnitId;

    public JsInjector(c adView, String script, String adUnitId) {
        this.adView = adView;
        this.script = script;
        this.adUnitId = adUnitId;
    }

    public void run() {
        try {
            adView.c.evaluateJavascript(this.script, null);
        } catch (Throwable e) {
            // Any Throwable is caught and only logged, so run never lets a failure escape.
            Log.e(adView.e, "injectJavaScriptIntoWebView | Error while trying inject JS into external adUnit: " + this.adUnitId + "Android API level: " + Build.VERSION.SDK_INT);
        }
    }
}
