/*
 * Checks that each case number of the merged web-view consumers sends the ad URL to the matching
 * callback type. calls gathers the entries that the assertions compare.
 */
package app.webview2

import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.core.webview.BaseWebViewClient
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor
import com.smaato.sdk.richmedia.widget.RichMediaWebView
import consumers.Calls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The web-view merged consumers: each kind hands the url to the receiver its case names. */
class WebViewConsumersTest {
    private val calls = Calls()

    @Test
    fun callbackConsumer() {
        CallbackConsumer("https://example.com/ad", 0).accept(calls.of<BaseWebViewClient.WebViewClientCallback>())
        CallbackConsumer("https://example.com/ad", 1).accept(Consumer<Any> { calls += "accept $it" })
        CallbackConsumer("https://example.com/ad", 2).accept(calls.of<RichMediaWebView.Callback>())
        // Only cases 1 and 2 add entries, in call order; case 2 reports an auto-redirect
        // violation.
        assertEquals(listOf("accept https://example.com/ad", "onAdViolation AUTO_REDIRECT https://example.com/ad"), calls)
    }

    @Test
    fun mraidCallbackConsumer() {
        MraidCallbackConsumer("https://example.com/ad", 0).accept(calls.of<BaseWebViewClient.WebViewClientCallback>())
        MraidCallbackConsumer("https://example.com/ad", 1).accept(calls.of<MraidInteractor.Callback>())
        assertThrows(ClassCastException::class.java) {
            // Case 1 casts its receiver to the MRAID callback, so any other type throws.
            MraidCallbackConsumer("https://example.com/ad", 1).accept(calls.of<BaseWebViewClient.WebViewClientCallback>())
        }
    }
}
