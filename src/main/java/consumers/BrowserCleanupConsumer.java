/*
 * Lets one Consumer class stand in for eight unrelated single-argument callbacks, with a selector
 * fixed at construction choosing the branch. accept casts its argument to the type that branch
 * expects. The caller must pair each selector with a matching value, or a ClassCastException is
 * thrown before any work is done.
 */
package consumers;

import android.widget.ProgressBar;

import com.smaato.sdk.core.browser.SmaatoCookieManager;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.violationreporter.DiAdQualityViolationReporterLayer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class BrowserCleanupConsumer implements Consumer {

    /**
     * Values 0 to 6 pick a case. Any other value, negatives included, runs the default branch,
     * which detaches a VastElementPresenter.
     */
    public final int selector;

    public BrowserCleanupConsumer(int selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(final Object value) {
        switch (selector) {
            case 0:
                SmaatoSdkBrowserActivity.i((ProgressBar) value);
                break;
            case 1: {
                // Takes the cookie manager from b.d on the browser value, then stops syncing
                // before forcing a sync; the two calls run in that order on the same manager.
                SmaatoCookieManager cookieManager = ((a_2) value).b.d;
                cookieManager.stopSync();
                cookieManager.forceCookieSync();
                break;
            }
            case 2:
                ((AdContentView) value).destroy();
                break;
            case 3:
                DiAdQualityViolationReporterLayer.b((DiRegistry) value);
                break;
            case 4:
                InterstitialAdBaseDelegate.j((Consumer) value);
                break;
            case 5:
                ((MraidInteractor.Callback) value).processVisibilityParamsCheck();
                break;
            // The fully qualified name is needed because the simple name a_2 already refers to the
            // imported browser class.
            case 6:
                ((com.smaato.sdk.video.vast.vastplayer.b.a_2) value).onVideoPaused();
                break;
            default:
                ((VastElementPresenter) value).detachView();
                break;
        }
    }
}
