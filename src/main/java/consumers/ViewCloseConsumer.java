/*
 * Calls one close, navigation, visibility, error or teardown method on the accepted object, picked
 * by the selector among fourteen branches. Most branches call a single listener or callback
 * method. Selectors 4, 5, 6 and 10 and the default instead pass the value to a static helper. The
 * accepted object must match the branch's cast, so an instance built for one index cannot take
 * values meant for another.
 */
package consumers;

import com.smaato.sdk.core.browser.BrowserView;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate;
import com.smaato.sdk.rewarded.view.RewardedAdDelegate;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.ClosableView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.parser.CompanionParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

/**
 * Consumer whose selector picks a close, navigation, visibility or teardown call; the accepted
 * object must be the type cast for that index.
 */
public final class ViewCloseConsumer  implements Consumer{

    public ViewCloseConsumer(int i) {
        selector = i;
    }

    @Override
    public void accept(Object o) {
        switch (selector) {
            case 0:
                BrowserView browserView;
                browserView = (BrowserView) o;
                // Closes the view directly, unlike BrowserUrlConsumer's 0, which closes through f
                // only after handing off a URL.
                browserView.closeBrowser();
                return;

            case 1:
                // Calls goForward on the object in b.e of the cast value, reached through
                // Objects.requireNonNull as in the pause and reload branches of the player
                // consumers.
                Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) o).b.e).goForward();
                return;

            case 2:
                ProcessLifecycleOwner.Listener lifecycleListener;
                lifecycleListener = (ProcessLifecycleOwner.Listener) o;
                lifecycleListener.onFirstActivityStarted();
                return;

            case 3:
                InterstitialAdBaseDelegate delegate;
                delegate = (InterstitialAdBaseDelegate) o;
                delegate.onCloseClicked();
                return;
            case 4:
                RewardedAdDelegate.q((Consumer) o);
                return;

            case 5:
                RichMediaLightModuleInterface.p((DiRegistry) o);
                return;

            case 6:
                // Selector 6 hands the callback to a static MraidInteractor helper, whereas
                // selector 7 calls processVisibilityParamsCheck on it directly.
                MraidInteractor.k((MraidInteractor.Callback) o);
                return;

            case 7:
                MraidInteractor.Callback callBack = (MraidInteractor.Callback) o;
                callBack.processVisibilityParamsCheck();
                return;

            case 8:
                ((ClosableView.OnCloseClickListener) o).onCloseClick();
                return;

            case 9:
                RichMediaWebView.Callback webViewCallback;
                webViewCallback = (RichMediaWebView.Callback) o;
                // Sends the same render-process notice as LifecycleCallbackConsumer's 0, but to a
                // web-view callback rather than a browser-model one.
                webViewCallback.onRenderProcessGone();
                return;

            case 10:
                CompanionParser.h((ParseError) o);
                return;

            case 11:
                VastVideoPlayer.EventListener listener = (VastVideoPlayer.EventListener) o;
                listener.onResumed();
                return;

            case 12:
                com.smaato.sdk.video.vast.vastplayer.b.a_2 playerState;
                playerState = (com.smaato.sdk.video.vast.vastplayer.b.a_2) o;
                // Calls e() on this state type, and PlayerControlConsumer's 7 calls g() on the
                // same type.
                playerState.e();
                return;

            // Selector 13 and every index outside 0 to 12 pass the value, as a VideoPlayerView, to
            // a static helper on VastVideoAdPlayerView.
            default:
                VastVideoAdPlayerView.a((VideoPlayerView) o);
                return;

        }
    }

    public final int selector;
}
