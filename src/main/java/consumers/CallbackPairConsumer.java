/*
 * Holds two values fixed at construction and, on accept, combines them with the accepted object in
 * one of four ways picked by the selector. Index 0 reports an HTTP error to a browser callback;
 * the other indices call one of three static helpers. For index 0 the accepted object is the
 * callback and the pair is the request and response. For the others the pair comes first in the
 * call and the accepted object last.
 */
package consumers;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.smaato.sdk.core.browser.BrowserModel;
import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.util.List;

/**
 * Consumer holding two values fixed at construction; selector picks how they combine with the
 * accepted object, whose type depends on the index.
 */
public final class CallbackPairConsumer implements Consumer{

    public CallbackPairConsumer(int i, Object first, Object second) {
        selector = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
               switch (selector) {
            case 0:
                ((BrowserModel.Callback)value).onHttpError((WebResourceRequest)first, (WebResourceResponse)second);
                return;
            case 1:
                InterstitialCsmAdLoader.b((InterstitialCsmAdLoader) first, (Network) second, (InterstitialCsmBaseDelegate) value);
                return;
            case 2:
                RegistryXmlParser.d((String) first, (String) second, (Consumer) value);
                return;
            // Selector 3 and any index outside 0 to 2 go to the event-tracker helper, with the
            // accepted value cast to a raw List.
            default:
                VastEventTracker.a((VastEventTracker) first, (PlayerState) second, (List) value);
                return;
        }
    }

    public final int selector;

    public final Object first;

    public final Object second;
}
