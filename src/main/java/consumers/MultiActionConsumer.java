/*
 * Combines a receiver and an argument captured at construction with the accepted value, in one of
 * four branches picked by the selector. Branch 0 logs a redirect, stores the new URL on the
 * browser model and loads it. The other three branches forward all three values to static helpers
 * in rich media and VAST parsing. Each branch casts the captured values itself, so the caller must
 * build the object with types that match its selector.
 */
package consumers;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.parser.ParseResult;
import com.smaato.sdk.video.vast.parser.VastBeaconParser;
import com.smaato.sdk.video.vast.parser.VerificationParser;

import java.util.List;

public final class MultiActionConsumer implements Consumer {

    public final int selector;
    /**
     * Typed Object because the types of receiver and argument depend on the selector.
     */
    public final Object receiver;
    public final Object argument;

    public MultiActionConsumer(int selector, Object receiver, Object argument) {
        this.selector = selector;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void accept(final Object value) {
        switch (selector) {
            case 0: {
                a_2.a callback = (a_2.a) receiver;
                String url = (String) argument;
                a_2 browser = callback.this$0;
                browser.a.debug(LogDomain.BROWSER, "Redirecting to other url: %s", url);
                BrowserModel model = browser.b;
                // The URL is checked, then stored in model.g, then loaded, so g holds the most
                // recently requested URL. BrowserLinkCopyConsumer later copies that same field to
                // the clipboard.
                Objects.requireNonNull(url, "Parameter url cannot be null for BrowserModel::load");
                model.g = url;
                Objects.requireNonNull(model.e).loadUrl(url);
                break;
            }
            case 1:
                RichMediaAdContentView.c((RichMediaAdContentView) receiver, (RichMediaAdContentView.Callback) argument, (Whatever) value);
                break;
            case 2:
                VastBeaconParser.a((VastBeaconParser) receiver, (List) argument, (Exception) value);
                break;
            // Any selector above 2, or a negative one, reaches the verification parser branch.
            default:
                VerificationParser.d((List) receiver, (List) argument, (ParseResult) value);
                break;
        }
    }
}
