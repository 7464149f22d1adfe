/*
 * Runs one of four actions chosen by a selector fixed at construction, casting the accepted value
 * to what its branch needs. The actions start cookie syncing, pass a registry or consumer to a
 * static method, or report a skip to a player listener.
 */
package consumers;

import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.injections.MvvmCommonInterface;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;

public final class SyncAndListenerConsumer implements Consumer {

    /**
     * Cases cover 0 to 2. Any other value reports onSkipped.
     */
    public final int selector;

    public SyncAndListenerConsumer(int selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(final Object value) {
        switch (selector) {
            // Starts syncing on the same b.d cookie manager that BrowserCleanupConsumer case 1
            // stops and then force-syncs.
            case 0:
                ((a_2) value).b.d.startSync();
                break;
            case 1:
                MvvmCommonInterface.a((DiRegistry) value);
                break;
            case 2:
                InterstitialAdBaseDelegate.l((Consumer) value);
                break;
            default:
                ((VastVideoPlayer.EventListener) value).onSkipped();
                break;
        }
    }
}
