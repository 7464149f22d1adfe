/*
 * Captures a receiver and an argument at construction, then on accept combines them with the
 * accepted value in one of three branches picked by the selector. Branch 0 logs a debug message
 * and hands an Intent to a BrowserView so it can redirect to an external app. Branch 1 forwards a
 * web resource error, its request and a client callback to BaseWebViewClient.e. The default branch
 * passes a content view, a web view and resize parameters to RichMediaAdContentView.b.
 */
package consumers;

import android.content.Intent;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.mraid.presenter.ResizeParams;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;

public final class ExternalAppRedirectConsumer implements Consumer {

    public final int selector;
    /**
     * Typed Object because the real types of receiver and argument differ per selector; each
     * branch casts them to what it needs.
     */
    public final Object receiver;
    public final Object argument;

    public ExternalAppRedirectConsumer(int selector, Object receiver, Object argument) {
        this.selector = selector;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void accept(final Object value) {
        switch (selector) {
            case 0: {
                a_2.a callback = (a_2.a) receiver;
                Intent intent = (Intent) argument;
                BrowserView view = (BrowserView) value;
                // The Intent's toString() fills the %s placeholder, so the log records the full
                // intent before the redirect happens.
                callback.this$0.a.debug(LogDomain.BROWSER, "Redirecting to the external app: %s", intent.toString());
                view.redirectToExternalApp(intent);
                break;
            }
            case 1:
                BaseWebViewClient.e((WebResourceError) receiver, (WebResourceRequest) argument, (BaseWebViewClient.WebViewClientCallback) value);
                break;
            // Any selector other than 0 or 1 takes this branch.
            default:
                RichMediaAdContentView.b((RichMediaAdContentView) receiver, (RichMediaWebView) argument, (ResizeParams) value);
                break;
        }
    }
}
