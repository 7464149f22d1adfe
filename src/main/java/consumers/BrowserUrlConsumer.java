/*
 * Runs one of nine actions on the accepted object, picked by the selector given at construction.
 * Selector 0 is the only branch with logic of its own: it takes the URL stored in the browser
 * model, passes it to a background handler and closes the browser through f. The other branches
 * forward to a single listener or callback method or to a static DI helper. Every unmatched index
 * runs the value as a Runnable.
 */
package consumers;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.dns.DiDns;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

/**
 * Consumer whose selector picks a URL hand-off, DI registration or listener call for the
 * accepted object.
 */
public final class BrowserUrlConsumer implements Consumer{

    public BrowserUrlConsumer(int i) {
        selector = i;
    }

    @Override
    public void accept(Object o) {
        switch (selector) {
            case 0:
                com.smaato.sdk.core.browser.a_2 browserController;
                browserController = (com.smaato.sdk.core.browser.a_2) o;
                // The whole hand-off is skipped when f is null, and AdViewConsumer's selector 0
                // sets this field to null.
                if(browserController.f != null)
                {
                    BrowserModel browsermodel = browserController.b;
                    String s;
                    // A null g means loadUrl() has not been called. The error is logged, but
                    // control does not return here; it falls through to the null check below.
                    if(browsermodel.g == null)
                    {
                        LogDomain logdomain = LogDomain.BROWSER;
                        Object[] logArgs = new Object[0];
                        browsermodel.a.error(logdomain, "Internal error: loadUrl() was not called", logArgs);
                    }
                    s = browsermodel.g;
                    // Only a non-null URL is handed off, so the logged case ends without calling
                    // the handler or closing the browser.
                    if(s != null)
                    {
                        // The URL goes to the background handler, with both extra arguments null,
                        // before f.closeBrowser() runs.
                        browserController.d.handleUrlOnBackGround(s, null, null);
                        browserController.f.closeBrowser();
                    }
                }
                return;

            case 1:
                DiDns.a((DiRegistry) o);
                return;

            case 2:
                InterstitialAdBaseDelegate delegate;
                delegate = (InterstitialAdBaseDelegate) o;
                delegate.onActivityFinishing();
                return;

            case 3:
                RichMediaLightModuleInterface.l((DiRegistry) o);
                return;

            case 4:
                Consumer consumer;
                consumer = (Consumer) o;
                // The accepted consumer is called with the shared Whatever.INSTANCE rather than
                // with a value of its own.
                consumer.accept(Whatever.INSTANCE);
                return;

            case 5:
                RichMediaWebView.Callback webViewCallback;
                webViewCallback = (RichMediaWebView.Callback) o;
                webViewCallback.onError();
                return;

            case 6:
                VastVideoPlayer.EventListener listener;
                listener = (VastVideoPlayer.EventListener) o;
                listener.onPaused();
                return;

            case 7:
                VastVideoAdPlayerView playerView;
                playerView = (VastVideoAdPlayerView) o;
                playerView.showProgressIndicator(false);
                return;

            // Selector 8 and any other unmatched index run the value as a Runnable, directly on
            // the calling thread.
            default:
                Runnable runnable;
                runnable = (Runnable) o;
                runnable.run();
                return;

        }
    }

    public final int selector;
}
