/*
 * Consumer that passes its stored string, together with the received callback, to one of two
 * static handlers chosen by kind.
 */
package app.webview2;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class MraidCallbackConsumer implements Consumer {
    public final int kind;
    public final String value;

    public MraidCallbackConsumer(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 goes to BaseWebViewClient.d and every other kind goes to MraidInteractor.e. The
        // received object must match the chosen callback type or the cast fails.
        switch (kind) {
            case 0:
                BaseWebViewClient.d(value, (BaseWebViewClient.WebViewClientCallback) obj);
                return;
            default:
                MraidInteractor.e(value, (MraidInteractor.Callback) obj);
                return;
        }
    }
}
