/*
 * Runs one pause, stop, collapse, error or teardown call on the accepted object, picked by the
 * selector among eight branches. Selector 2 runs the value as a Runnable on the calling thread.
 * Selector 3 sends the same visibility check as LifecycleCallbackConsumer's 5 and
 * ViewCloseConsumer's 7.
 */
package consumers;

import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

/**
 * Consumer for pause, stop, collapse and teardown calls; selector picks which, and the
 * argument type must match that branch.
 */
public final class PlayerStopConsumer implements Consumer {

    public PlayerStopConsumer(int i) {
        selector = i;
    }

    @Override
    public final void accept(Object value) {
               switch (selector) {
            case 0:
                // Pauses the object in b.e of the cast value after Objects.requireNonNull.
                // ViewCloseConsumer's 1 and PlayerControlConsumer's 0 reach the same field.
                Objects.requireNonNull(((com.smaato.sdk.core.browser.a_2) value).b.e).onPause();
                return;
            case 1:
                ViewabilityTracker viewabilityTracker = (ViewabilityTracker)value;
                viewabilityTracker.stopTracking();
                return;
            case 2:
                Runnable runnable = (Runnable)value;
                runnable.run();
                return;
            case 3:
                MraidInteractor.Callback callBack = (MraidInteractor.Callback) value;
                callBack.processVisibilityParamsCheck();
                return;
            case 4:
                MraidInteractor.Callback callBack1 = (MraidInteractor.Callback) value;
                callBack1.processCollapse();
                return;
            case 5:
                RichMediaWebView webView = (RichMediaWebView) value;
                webView.destroy();
                return;
            case 6:
                VastVideoPlayer.EventListener listener = (VastVideoPlayer.EventListener) value;
                listener.onAdError();
                return;
            // Selector 7 and any unmatched index pass the player view to a static presenter
            // helper.
            default:
                VastVideoPlayerPresenter.c((VastVideoAdPlayerView) value);
                return;
        }
    }

    public final int selector;
}
