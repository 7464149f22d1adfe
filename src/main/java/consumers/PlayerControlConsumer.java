/*
 * Performs one action on the accepted object, picked by the selector. The actions include a
 * reload, ending view observation, four static DI or delegate helpers, a progress-indicator
 * toggle, and a player teardown. Selector 8 is the only multi-step branch: it clears the player's
 * g and stops and releases its video player. Selector 6 pairs with BrowserUrlConsumer's selector
 * 7, which passes false to the same progress-indicator call.
 */
package consumers;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.openmeasurement.OMViewabilityPlugin;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/**
 * Consumer whose selector picks a player, observer or DI call on the accepted object; the
 * object must be the type cast for that index.
 */
public final class PlayerControlConsumer implements Consumer {

    public PlayerControlConsumer(int i) {
        selector = i;
    }

    @Override
    public void accept(Object o) {
        switch (selector) {
            case 0:
                // Reloads the object held in b.e of the cast value after passing it through
                // Objects.requireNonNull.
                Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) o).b.e).reload();
                return;

            case 1:
                ViewVisibilityObserver observer;
                observer = (ViewVisibilityObserver) o;
                observer.finishObserving();
                return;

            case 2:
                OMViewabilityPlugin.d((DiRegistry) o);
                return;

            case 3:
                InterstitialAdBaseDelegate.h((Consumer) o);
                return;

            case 4:
                VideoModuleInterface.q((DiRegistry) o);
                return;

            case 5:
                DiPlayerLayer.w((DiRegistry) o);
                return;

            case 6:
                VastVideoAdPlayerView playerView;
                playerView = (VastVideoAdPlayerView) o;
                playerView.showProgressIndicator(true);
                return;
            case 7:
                com.smaato.sdk.video.vast.vastplayer.b.a_2 playerState;
                playerState = (com.smaato.sdk.video.vast.vastplayer.b.a_2) o;
                playerState.g();
                return;
            case 8:
                com.smaato.sdk.video.vast.vastplayer.b player;
                VideoPlayer videoPlayer;
                player = (com.smaato.sdk.video.vast.vastplayer.b) o;
                // Passes player.e and a new consumer built with index 14 to Objects.onNotNull
                // before touching the player's own state.
                Objects.onNotNull(player.e, new com.smaato.sdk.banner.view.a_2(14));
                // g is emptied before the video player is stopped and released.
                player.g.clear();
                videoPlayer = player.a;
                // stop() is called before release(), and this branch does not use videoPlayer
                // after releasing it.
                videoPlayer.stop();
                videoPlayer.release();
                return;

            // Selector 9 and every unmatched index report that content began loading.
            // LifecycleCallbackConsumer's default sends the matching onContentLoaded.
            default:
                VastElementPresenter presenter;
                presenter = (VastElementPresenter) o;
                presenter.onContentStartedToLoad();
                return;

        }
    }


    public final int selector;
}
