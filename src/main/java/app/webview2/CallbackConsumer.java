/*
 * Consumer that applies a stored string to the object it receives. kind chooses which callback
 * type is expected and which call is made.
 */
package app.webview2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public final class CallbackConsumer implements Consumer {
    public final int kind;
    public final String value;

    public CallbackConsumer(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 passes the string and the callback to BaseWebViewClient.a, and 1 hands the string
        // to another Consumer. Any other value reports an AUTO_REDIRECT violation. An object of
        // the wrong type fails its cast.
        switch (kind) {
            case 0:
                BaseWebViewClient.a(value, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
            case 1:
                ((Consumer) obj).accept(value);
                return;
            default:
                ((RichMediaWebView.Callback) obj).onAdViolation("AUTO_REDIRECT", value);
                return;
        }
    }
}
