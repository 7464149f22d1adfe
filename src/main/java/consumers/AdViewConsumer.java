/*
 * Dispatches each accept call to one of eleven actions, chosen by the selector fixed at
 * construction: clearing a field, forwarding to a tracker, listener or callback, or passing the
 * value into a static helper. The selector never changes, so one instance always runs the same
 * branch. Indices 0 to 9 have their own case, and any other value, negatives included, reaches the
 * default branch, which treats the value as a VastVideoAdPlayerView.
 */
package consumers;

import android.view.View;
import android.widget.ImageButton;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity$a;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsMethods;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.widget.OrientationChangeWatcher;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView$c;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.MediaFileParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

/**
 * Consumer whose action is picked by selector; each index expects a different argument type,
 * and a mismatched argument throws ClassCastException at the cast.
 */
public final class AdViewConsumer implements Consumer{

    public AdViewConsumer(int i) {
        selector = i;
    }

    @Override
    public final void accept(Object value) {
               switch (selector) {
            case 0:
                com.smaato.sdk.core.browser.a_2 browserController = (com.smaato.sdk.core.browser.a_2)value;
                // Clears f on the cast object. BrowserUrlConsumer's selector 0 checks this same
                // field for null before handing a URL off, so once this has run on an object, that
                // hand-off is skipped for it.
                browserController.f = null;
                return;
            case 1:
                ViewabilityTracker viewabilityTracker = (ViewabilityTracker)value;
                viewabilityTracker.trackLoaded();
                return;
            case 2:
                ImageButton imageButton = (ImageButton)value;
                // Reads the static field only for its class-initialization side effect.
                int activityField = InterstitialAdActivity$a.c;
                imageButton.setVisibility(View.VISIBLE);
                return;
            case 3:
                MraidJsMethods.h((BiConsumer) value);
                return;
            case 4:
                MraidInteractor.Callback callBack = (MraidInteractor.Callback) value;
                callBack.processHide();
                return;
            case 5:
                OrientationChangeWatcher.Listener listener = (OrientationChangeWatcher.Listener) value;
                listener.onOrientationChange();
                return;
            case 6:
                RichMediaWebView.Callback webViewCallback = (RichMediaWebView.Callback) value;
                // Reads the static field only for its class-initialization side effect.
                int webViewField = RichMediaWebView$c.b;
                // The violation is reported with a fixed label string as its type.
                webViewCallback.onAdViolation("JS_CONFIRM_DIALOG", "");
                return;
            case 7:
                VideoModuleInterface.H((DiRegistry) value);
                return;
            case 8:
                MediaFileParser.b((ParseError) value);
                return;
            case 9:
                VastVideoPlayer.EventListener listener1 = (VastVideoPlayer.EventListener) value;
                listener1.onCompanionShown();
                return;
            default:
                // Selector 10 and every value outside 0 to 9 land here and pass the view to a
                // static presenter helper.
                VastVideoPlayerPresenter.d((VastVideoAdPlayerView) value);
                return;
        }
    }

    /**
     * Set once in the constructor and read on every accept. No range check is made, so an unknown
     * index quietly takes the default branch.
     */
    public final int selector;
}
