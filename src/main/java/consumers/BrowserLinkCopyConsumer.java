/*
 * Runs one of seven actions picked by a selector fixed at construction, casting the accepted value
 * to the type its branch needs. The most involved branch copies the browser's stored link to the
 * clipboard and logs a debug message. The other branches either forward the value to a static
 * method or call a single listener or view method on it.
 */
package consumers;

import android.content.ClipData;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.iahb.IahbModuleInterface;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class BrowserLinkCopyConsumer implements Consumer {

    /**
     * There is no case 0, so 0, like any value outside 1 to 6, falls into the default branch and
     * calls onConfigurationChanged.
     */
    public final int selector;

    public BrowserLinkCopyConsumer(int selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(final Object value) {
        switch (selector) {
            case 1: {
                a_2 browser = (a_2) value;
                BrowserModel model = browser.b;
                // model.g holds the link to copy; MultiActionConsumer case 0 assigns it before
                // loading a URL. This check only writes an error log.
                if (model.g == null) {
                    model.a.error(LogDomain.BROWSER, "Internal error: loadUrl() was not called");
                }
                // The clip gets a null label, and its text is the stored URL.
                ClipData data = ClipData.newPlainText(null, model.g);
                // setPrimaryClip with a ClipData is the Android clipboard call, so the link is
                // published before the debug message is written.
                browser.e.setPrimaryClip(data);
                browser.a.debug(LogDomain.BROWSER, "Link copied");
                break;
            }
            case 2:
                IahbModuleInterface.b((DiRegistry) value);
                break;
            case 3:
                InterstitialAdBaseDelegate.i((Consumer) value);
                break;
            case 4:
                MraidInteractor.H((MraidInteractor.Callback) value);
                break;
            case 5:
                ((VastVideoPlayer.EventListener) value).onAdClick();
                break;
            case 6:
                ((VastVideoAdPlayerView) value).showProgressIndicator(true);
                break;
            default:
                ((VastElementPresenter) value).onConfigurationChanged();
                break;
        }
    }
}
