/*
 * Checks that each consumer, built from a receiver and an index, sends the accepted argument to
 * the member that index selects. A fresh Calls list in each test collects one line per call that
 * reaches a recording receiver. That receiver is either a calls.of proxy, which the expected lists
 * show logging the method's name, or an anonymous subclass that logs its own line. Each test then
 * compares the whole list in order. Cases whose receiver logs nothing are checked by state read
 * afterwards, or only by running without throwing.
 */
package com.smaato.sdk.banner.viewmodel

import com.smaato.sdk.banner.widget.BannerView
import com.smaato.sdk.core.mvvm.model.AdResponse
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.interstitial.EventListener
import com.smaato.sdk.interstitial.InterstitialAd
import com.smaato.sdk.nativead.NativeAdRenderer
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor
import com.smaato.sdk.video.vast.model.Companion
import com.smaato.sdk.video.vast.model.IconClicks
import com.smaato.sdk.video.vast.model.Tracking
import com.smaato.sdk.video.vast.vastplayer.VastPlayerPresenter
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl
import com.smaato.sdk.video.vast.widget.element.VastElementView
import consumers.Calls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.lang.ref.WeakReference

/** The banner package's merged consumers: each index reaches its member on the receiver it is given. */
class BannerConsumersTest {
    private val calls = Calls()

    @Test
    fun bannerAdConsumer() {
        // The presenter's player is built with 0f. Index 11 then attaches the presenter to the
        // view, which the expected list shows as setVideoPlayerPresenter followed by
        // changeMuteIcon true.
        val presenter = VastPlayerPresenter().apply { videoPlayer = calls.player(0f) }
        val view = object : VideoPlayerView() {
            override fun setVideoPlayerPresenter(presenter: VastPlayerPresenter?) { calls += "setVideoPlayerPresenter" }
            override fun changeMuteIcon(muted: Boolean) { calls += "changeMuteIcon $muted" }
        }
        // Index 4 takes the listener as its receiver and the ad as its argument, giving
        // onAdTTLExpired.
        BannerAdConsumer(calls.of<EventListener>(), 4).accept(InterstitialAd())
        BannerAdConsumer(object : MraidInteractor() { override fun handlePlayVideo(url: String?) { calls += "handlePlayVideo $url" } }, 6).accept("video.mp4")
        BannerAdConsumer(presenter, 11).accept(view)
        // A null argument at index 12 logs nothing, so the list holds four entries.
        BannerAdConsumer(SystemMediaPlayer(), 12).accept(null)
        // Besides the logged calls, index 11 leaves the view in the presenter's reference.
        assertSame(view, presenter.videoPlayerViewRef.get())
        assertEquals(listOf("onAdTTLExpired", "handlePlayVideo video.mp4", "setVideoPlayerPresenter", "changeMuteIcon true"), calls)
    }

    @Test
    fun bannerEventConsumer() {
        val model = NativeAdViewModel()
        // Logs whether the model still holds the renderer when the renderer is called; the
        // expected false means index 6 clears the reference before the callback runs.
        val renderer = NativeAdRenderer { calls += "onDestroyView, renderer kept: ${model.nativeAdRendererRef.get() != null}" }
        model.nativeAdRendererRef = WeakReference(renderer)
        BannerEventConsumer(calls.of<BannerView.EventListener>(), 0).accept(BannerView())
        BannerEventConsumer(InterstitialAd(), 3).accept(calls.of<EventListener>())
        BannerEventConsumer(NativeAdViewModel.RendererObserver().apply { `this$0` = model }, 6).accept(renderer)
        // The string is the receiver here, and it reaches the consumer as its argument.
        BannerEventConsumer("mraid.js", 10).accept(Consumer<Any> { calls += "accept $it" })
        BannerEventConsumer(object : Tracking.Builder() { override fun setOffset(offset: String?) { calls += "setOffset $offset" } }, 15).accept("00:00:05")
        assertEquals(listOf("onAdTTLExpired", "onAdImpression", "onDestroyView, renderer kept: false", "accept mraid.js", "setOffset 00:00:05"), calls)
    }

    @Test
    fun bannerViewModelConsumer() {
        // Indexes 0 and 11 log nothing; they only have to run without throwing, so the list has
        // two entries.
        BannerViewModelConsumer(BannerViewModel(), 0).accept(AdResponse())
        BannerViewModelConsumer(object : Companion.Builder() { override fun setAssetHeight(value: Float?) { calls += "setAssetHeight $value" } }, 7).accept(50f)
        BannerViewModelConsumer(object : IconClicks.Builder() { override fun setIconClickThrough(value: String?) { calls += "setIconClickThrough $value" } }, 8).accept("click")
        BannerViewModelConsumer(VastElementPresenterImpl(), 11).accept(VastElementView())
        assertEquals(listOf("setAssetHeight 50.0", "setIconClickThrough click"), calls)
    }
}
