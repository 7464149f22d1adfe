/*
 * Calls one method on the accepted object, picked by the selector. The target may be a browser or
 * MRAID callback, a video event listener, a content presenter, a DI helper, or a Runnable. Cases 3
 * and 4 behave the same: both run the value as a Runnable on the calling thread.
 */
package consumers;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.datacollector.DiDataCollectorLayer;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

/**
 * Consumer that calls one method on the accepted object, chosen by selector; the object must
 * be the type cast in that branch.
 */
public final class LifecycleCallbackConsumer implements Consumer{

    public LifecycleCallbackConsumer(int i) {
        selector = i;
    }

    @Override
    public final void accept(Object value) {
               switch (selector) {
            case 0:
                BrowserModel.Callback callback = (BrowserModel.Callback) value;
                callback.onRenderProcessGone();
                return;
            // No case is written for 1, so selector 1 reaches the default branch and treats the
            // value as a VastElementPresenter.
            case 2:
                DiDataCollectorLayer.h((DiRegistry) value);
                return;
            case 3:
                Runnable runnable = (Runnable)value;
                runnable.run();
                return;
            case 4:
                Runnable runnable1 = (Runnable)value;
                runnable1.run();
                return;
            case 5:
                MraidInteractor.Callback callBack = (MraidInteractor.Callback) value;
                callBack.processVisibilityParamsCheck();
                return;
            case 6:
                VastVideoPlayer.EventListener listener1 = (VastVideoPlayer.EventListener) value;
                listener1.onMute();
                return;
            // Selector 1, selector 7 and above, and negative indices all call onContentLoaded
            // here.
            default:
                VastElementPresenter presenter = (VastElementPresenter) value;
                presenter.onContentLoaded();
                return;
        }
    }

    public final int selector;
}
