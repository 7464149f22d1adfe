/*
 * Runs one of six MRAID, player-layer, VAST listener or presenter actions, chosen by a selector
 * fixed at construction. Each branch casts the accepted value to the type it needs and makes one
 * call on it or with it.
 */
package consumers;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class MraidCallbackConsumer implements Consumer {

    /**
     * There is no case 0, so 0, like any value outside 1 to 5, takes the default branch and calls
     * onRenderProcessGone.
     */
    public final int selector;

    public MraidCallbackConsumer(int selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(final Object value) {
        switch (selector) {
            case 1:
                ((MraidInteractor.Callback) value).processCollapse();
                break;
            // Unlike case 1, this passes the callback to the static MraidInteractor.r instead of
            // calling one of its methods.
            case 2:
                MraidInteractor.r((MraidInteractor.Callback) value);
                break;
            case 3:
                DiPlayerLayer.e((DiRegistry) value);
                break;
            case 4:
                DiPlayerLayer.l((DiRegistry) value);
                break;
            case 5:
                ((VastVideoPlayer.EventListener) value).onAdClick();
                break;
            default:
                ((VastElementPresenter.Listener) value).onRenderProcessGone();
                break;
        }
    }
}
