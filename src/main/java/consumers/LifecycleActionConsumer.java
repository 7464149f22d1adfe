/*
 * Runs one of ten actions chosen by a selector fixed at construction, casting the accepted value
 * to the type its branch expects. Some branches hand a DiRegistry, Consumer or ParseError to a
 * static method. Others call a single method on a web view or rich media callback, or act on the
 * fields of the value cast to vastplayer.b.
 */
package consumers;

import com.smaato.sdk.core.browser.DiBrowserLayer;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.ParseError;
import com.smaato.sdk.video.vast.vastplayer.DiPlayerLayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

public final class LifecycleActionConsumer implements Consumer {

    /**
     * Cases cover 0 to 8. A selector of 9, or any value outside that range, runs the default
     * volume toggle.
     */
    public final int selector;

    public LifecycleActionConsumer(int selector) {
        this.selector = selector;
    }

    @Override
    public final void accept(final Object value) {
        switch (selector) {
            case 0:
                DiBrowserLayer.e((DiRegistry) value);
                break;
            case 1:
                SmaatoSdkRepository.c((Consumer) value);
                break;
            case 2:
                SmaatoSdkViewModel.a((Consumer) value);
                break;
            case 3:
                ((BaseWebViewClient.WebViewClientCallback) value).onRenderProcessGone();
                break;
            // Reports a violation tagged JS_PROMPT_DIALOG to the rich media web view callback,
            // with an empty second argument.
            case 4:
                ((RichMediaWebView.Callback) value).onAdViolation("JS_PROMPT_DIALOG", "");
                break;
            case 5:
                VideoModuleInterface.U((DiRegistry) value);
                break;
            case 6:
                AdParser.b((ParseError) value);
                break;
            case 7:
                DiPlayerLayer.s((DiRegistry) value);
                break;
            // Clears the g collection held by the value cast to vastplayer.b.
            case 8:
                ((com.smaato.sdk.video.vast.vastplayer.b) value).g.clear();
                break;
            default: {
                // Only an exact 0.0 becomes 1.0. Any other level, such as 0.4, goes to 0.0, so a
                // partly lowered volume is muted rather than raised.
                VideoPlayer videoPlayer = ((com.smaato.sdk.video.vast.vastplayer.b) value).a;
                // switches between muted and full volume
                videoPlayer.setVolume(videoPlayer.getCurrentVolume() == 0.0F ? 1.0F : 0.0F);
                break;
            }
        }
    }
}
