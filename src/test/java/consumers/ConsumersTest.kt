/*
 * Calls each consumer or factory with a chosen index on a receiver made for that index, then
 * compares the shared log of calls against the expected order. Most receivers are Calls proxies,
 * which log every member with its String arguments. Others are small subclasses that log only the
 * member they override. The browser helper fills a browser and its model with proxies and with the
 * URL and web view a test needs. Indexes whose effect is not a logged call, such as clearing a
 * field or writing the clipboard, are checked through the objects they change.
 */
package consumers

import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.view.SurfaceHolder
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.smaato.sdk.core.browser.BrowserModel
import com.smaato.sdk.core.browser.BrowserView
import com.smaato.sdk.core.browser.SmaatoCookieManager
import com.smaato.sdk.core.di.ClassFactory
import com.smaato.sdk.core.di.DiConstructor
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker
import com.smaato.sdk.core.ui.AdContentView
import com.smaato.sdk.core.util.Whatever
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.core.webview.BaseWebViewClient
import com.smaato.sdk.interstitial.EventListener
import com.smaato.sdk.interstitial.InterstitialAd
import com.smaato.sdk.interstitial.view.InterstitialAdBaseDelegate
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor
import com.smaato.sdk.richmedia.widget.ClosableView
import com.smaato.sdk.richmedia.widget.RichMediaWebView
import com.smaato.sdk.video.vast.model.Icon
import com.smaato.sdk.video.vast.model.UniversalAdId
import com.smaato.sdk.video.vast.tracking.VastEventTracker
import com.smaato.sdk.video.vast.tracking.macro.PlayerState
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.smaato.sdk.core.browser.a_2 as Browser
import com.smaato.sdk.video.vast.vastplayer.b as PlayerModel

/** The Smaato merged consumers and factories: each index reaches its member on the receiver it is given. */
@RunWith(RobolectricTestRunner::class)
class ConsumersTest {
    private val calls = Calls()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Proxies fill the object fields of the browser and its model, so calls reached through them
     * land in calls. url and webView default to null so the empty cases can be tested.
     */
    private fun browser(url: String? = null, webView: WebView? = null) = Browser().apply {
        a = calls.of(); b = BrowserModel().apply { a = calls.of(); g = url; e = webView }; d = calls.of(); f = calls.of()
    }

    /**
     * Only reload, onPause and goForward are logged; every other WebView call keeps its normal
     * behaviour.
     */
    private fun webView() = object : WebView(app) {
        override fun reload() { calls += "reload" }
        override fun onPause() { calls += "onPause" }
        override fun goForward() { calls += "goForward" }
    }

    @Test
    fun adViewConsumer() {
        val browser = browser()
        // Index 4 calls processHide and index 6 reports a JS confirm dialog violation. Index 10
        // acts on a real player view and adds nothing to the log.
        AdViewConsumer(0).accept(browser)
        AdViewConsumer(4).accept(calls.of<MraidInteractor.Callback>())
        AdViewConsumer(6).accept(calls.of<RichMediaWebView.Callback>())
        AdViewConsumer(10).accept(VastVideoAdPlayerView())
        // Index 0 logs nothing; its effect is that the browser's f becomes null.
        assertNull(browser.f)
        assertEquals(listOf("processHide", "onAdViolation JS_CONFIRM_DIALOG "), calls)
    }

    @Test
    fun browserCleanupConsumer() {
        val cookies = object : SmaatoCookieManager() {
            override fun stopSync() { calls += "stopSync" }
            override fun forceCookieSync() { calls += "forceCookieSync" }
        }
        // Index 1 stops and then forces the cookie sync, in that order. Index 2 destroys the
        // content view and index 7 detaches the presenter's view.
        BrowserCleanupConsumer(1).accept(browser().apply { b.d = cookies })
        BrowserCleanupConsumer(2).accept(object : AdContentView() { override fun destroy() { calls += "destroy" } })
        BrowserCleanupConsumer(7).accept(calls.of<VastElementPresenter>())
        assertEquals(listOf("stopSync", "forceCookieSync", "destroy", "detachView"), calls)
    }

    @Test
    fun browserLinkCopyConsumer() {
        // Robolectric provides a working clipboard, so the copied link can be read back.
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        // Index 1 copies the model's URL and logs a debug message. Index 5 reports an ad click and
        // index 0 passes on a configuration change.
        BrowserLinkCopyConsumer(1).accept(browser("https://example.com/ad").apply { e = clipboard })
        BrowserLinkCopyConsumer(5).accept(calls.of<VastVideoPlayer.EventListener>())
        BrowserLinkCopyConsumer(0).accept(calls.of<VastElementPresenter>())
        assertEquals("https://example.com/ad", clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals(listOf("debug Link copied", "onAdClick", "onConfigurationChanged"), calls)
    }

    @Test
    fun browserUrlConsumer() {
        // With a URL, index 0 loads it in the background. Without one, it closes the browser and
        // reports that loadUrl was never called. Index 4 passes Whatever.INSTANCE to the consumer
        // and index 8 runs the runnable.
        BrowserUrlConsumer(0).accept(browser("https://example.com/ad"))
        BrowserUrlConsumer(0).accept(browser(null))
        BrowserUrlConsumer(4).accept(Consumer<Any> { calls += "accept $it" })
        BrowserUrlConsumer(8).accept(Runnable { calls += "run" })
        assertEquals(listOf("handleUrlOnBackGround https://example.com/ad", "closeBrowser",
            "error Internal error: loadUrl() was not called", "accept ${Whatever.INSTANCE}", "run"), calls)
    }

    @Test
    fun builderSetterConsumer() {
        // Index 4 tells the listener the accepted ad was clicked, and indexes 10 and 12 pass the
        // accepted string to the matching builder setter.
        BuilderSetterConsumer(calls.of<EventListener>(), 4).accept(InterstitialAd())
        BuilderSetterConsumer(object : Icon.Builder() { override fun setDuration(value: String?) { calls += "setDuration $value" } }, 10).accept("00:05")
        BuilderSetterConsumer(object : UniversalAdId.Builder() { override fun setIdRegistry(value: String?) { calls += "setIdRegistry $value" } }, 12).accept("ad-id.org")
        assertEquals(listOf("onAdClicked", "setDuration 00:05", "setIdRegistry ad-id.org"), calls)
    }

    @Test
    fun callbackPairConsumer() {
        // Only index 0 logs, with an HTTP error on the model callback; the receivers for indexes 2
        // and 3 record nothing.
        CallbackPairConsumer(0, null, null).accept(calls.of<BrowserModel.Callback>())
        CallbackPairConsumer(2, "name", "value").accept(Consumer<Any> { })
        CallbackPairConsumer(3, VastEventTracker(), PlayerState()).accept(listOf<Any>())
        assertEquals(listOf("onHttpError"), calls)
    }

    @Test
    fun dependencyFactoriesRunTheProviderOfEverySelector() {
        // Selectors -1 through 16 are tried on every factory, and each get call on a fresh
        // DiConstructor must return null.
        val factories = listOf<(Int) -> ClassFactory<*>>(::CoreDependencyFactory, ::FullDependencyFactory, ::InterstitialDependencyFactory,
            ::SubsetDependencyFactory, ::ViolationDependencyFactory, ::WebViewDependencyFactory)
        for (factory in factories) for (selector in -1..16) assertNull(factory(selector).get(DiConstructor()))
    }

    @Test
    fun externalAppRedirectConsumer() {
        val intent = Intent(Intent.ACTION_VIEW)
        // The callback reaches the browser through this$0, so whatever index 0 does lands on the
        // browser's proxies.
        val callback = Browser.a().apply { `this$0` = browser() }
        ExternalAppRedirectConsumer(0, callback, intent).accept(calls.of<BrowserView>())
        ExternalAppRedirectConsumer(1, null, null).accept(calls.of<BaseWebViewClient.WebViewClientCallback>())
        // Index 2 accepts null and adds nothing to the log.
        ExternalAppRedirectConsumer(2, null, null).accept(null)
        assertEquals(listOf("debug Redirecting to the external app: %s", "redirectToExternalApp"), calls)
    }

    @Test
    fun lifecycleActionConsumer() {
        // The model starts with one entry in g and a player at volume 0.
        val model = PlayerModel().apply { a = calls.player(0f); g.add("shown") }
        LifecycleActionConsumer(3).accept(calls.of<BaseWebViewClient.WebViewClientCallback>())
        // Index 8 raises the volume from 0 to 1.0. The first index 9 run sets it back to 0.0 and
        // the second adds no entry, and afterwards g is empty.
        LifecycleActionConsumer(8).accept(model)
        LifecycleActionConsumer(9).accept(model)
        LifecycleActionConsumer(9).accept(model)
        assertTrue(model.g.isEmpty())
        assertEquals(listOf("onRenderProcessGone", "setVolume 1.0", "setVolume 0.0"), calls)
    }

    @Test
    fun lifecycleCallbackConsumer() {
        LifecycleCallbackConsumer(0).accept(calls.of<BrowserModel.Callback>())
        LifecycleCallbackConsumer(4).accept(Runnable { calls += "run" })
        LifecycleCallbackConsumer(6).accept(calls.of<VastVideoPlayer.EventListener>())
        LifecycleCallbackConsumer(1).accept(calls.of<VastElementPresenter>())
        assertEquals(listOf("onRenderProcessGone", "run", "onMute", "onContentLoaded"), calls)
    }

    @Test
    fun listenerDispatchConsumer() {
        // The first dispatch redirects to the external app through the browser. Once f is cleared,
        // the same dispatch logs nothing.
        val callback = Browser.a().apply { `this$0` = browser() }
        ListenerDispatchConsumer(callback, 0).accept(Intent(Intent.ACTION_VIEW))
        callback.`this$0`.f = null
        ListenerDispatchConsumer(callback, 0).accept(Intent(Intent.ACTION_VIEW))
        // Index 7 passes the URL to onUrlClicked, and index 15 asks the surface holder for its
        // surface.
        ListenerDispatchConsumer("https://example.com/click", 7).accept(calls.of<RichMediaWebView.Callback>())
        ListenerDispatchConsumer(calls.of<SurfaceHolder>(), 15).accept(calls.of<VastSurfaceHolder.OnSurfaceDestroyedListener>())
        assertEquals(listOf("debug Redirecting to the external app: %s", "redirectToExternalApp",
            "onUrlClicked https://example.com/click", "getSurface"), calls)
    }

    @Test
    fun mraidCallbackConsumer() {
        // Index 1 collapses, index 5 reports a click and index 0 reports that the render process
        // is gone.
        MraidCallbackConsumer(1).accept(calls.of<MraidInteractor.Callback>())
        MraidCallbackConsumer(5).accept(calls.of<VastVideoPlayer.EventListener>())
        MraidCallbackConsumer(0).accept(calls.of<VastElementPresenter.Listener>())
        assertEquals(listOf("processCollapse", "onAdClick", "onRenderProcessGone"), calls)
    }

    @Test
    fun multiActionConsumer() {
        val webView = WebView(app)
        val browser = browser(null, webView)
        // Index 0 stores the next URL in the model's g and loads it into the real WebView, whose
        // last loaded URL Robolectric records. Index 3 with two lists logs nothing.
        MultiActionConsumer(0, Browser.a().apply { `this$0` = browser }, "https://example.com/next").accept(null)
        MultiActionConsumer(3, listOf<Any>(), listOf<Any>()).accept(null)
        assertEquals("https://example.com/next", browser.b.g)
        assertEquals("https://example.com/next", shadowOf(webView).lastLoadedUrl)
        assertEquals(listOf("debug Redirecting to other url: %s"), calls)
    }

    @Test
    fun playerControlConsumer() {
        // Index 0 reloads the web view and index 1 ends visibility observation. Index 8 stops the
        // player and then releases it, and index 9 tells the presenter that content started to
        // load.
        PlayerControlConsumer(0).accept(browser(null, webView()))
        PlayerControlConsumer(1).accept(object : ViewVisibilityObserver() { override fun finishObserving() { calls += "finishObserving" } })
        PlayerControlConsumer(8).accept(PlayerModel().apply { a = calls.player(1f) })
        PlayerControlConsumer(9).accept(calls.of<VastElementPresenter>())
        assertEquals(listOf("reload", "finishObserving", "stop", "release", "onContentStartedToLoad"), calls)
    }

    @Test
    fun playerStopConsumer() {
        // Index 0 pauses the web view, index 1 stops tracking and index 5 destroys the rich media
        // view. Index 7 adds nothing for the real player view.
        PlayerStopConsumer(0).accept(browser(null, webView()))
        PlayerStopConsumer(1).accept(calls.of<ViewabilityTracker>())
        PlayerStopConsumer(5).accept(object : RichMediaWebView() { override fun destroy() { calls += "destroy" } })
        PlayerStopConsumer(7).accept(VastVideoAdPlayerView())
        assertEquals(listOf("onPause", "stopTracking", "destroy"), calls)
    }

    @Test
    fun syncAndListenerConsumer() {
        // Index 0 starts the cookie sync and index 3 reports a skip.
        SyncAndListenerConsumer(0).accept(browser().apply { b.d = object : SmaatoCookieManager() { override fun startSync() { calls += "startSync" } } })
        SyncAndListenerConsumer(3).accept(calls.of<VastVideoPlayer.EventListener>())
        assertEquals(listOf("startSync", "onSkipped"), calls)
    }

    @Test
    fun viewCloseConsumer() {
        // Index 0 closes the browser and index 1 moves the web view forward. Indexes 3, 8 and 12
        // each reach their close member, and index 13 accepts null without logging.
        ViewCloseConsumer(0).accept(calls.of<BrowserView>())
        ViewCloseConsumer(1).accept(browser(null, webView()))
        ViewCloseConsumer(3).accept(object : InterstitialAdBaseDelegate() { override fun onCloseClicked() { calls += "onCloseClicked" } })
        ViewCloseConsumer(8).accept(calls.of<ClosableView.OnCloseClickListener>())
        ViewCloseConsumer(12).accept(object : PlayerModel.a_2() { override fun e() { calls += "e" } })
        ViewCloseConsumer(13).accept(null)
        assertEquals(listOf("closeBrowser", "goForward", "onCloseClicked", "onCloseClick", "e"), calls)
    }
}
