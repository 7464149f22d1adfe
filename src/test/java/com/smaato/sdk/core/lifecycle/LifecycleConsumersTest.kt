/*
 * Uses the same scheme for the lifecycle package: a consumer made from a receiver and an index
 * forwards its argument to the member the index picks. Each test compares, in order, the lines
 * logged to a fresh Calls list by proxies from calls.of or by anonymous subclasses. Receivers and
 * arguments swap roles between indexes, so the same listener type appears in either role.
 */
package com.smaato.sdk.core.lifecycle

import com.smaato.sdk.core.util.fi.BiConsumer
import com.smaato.sdk.interstitial.EventListener
import com.smaato.sdk.interstitial.InterstitialAd
import com.smaato.sdk.rewarded.RewardedInterstitialAd
import com.smaato.sdk.richmedia.mraid.RepeatableActionScheduler
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView
import com.smaato.sdk.video.vast.model.MediaFile
import com.smaato.sdk.video.vast.model.Wrapper
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView
import com.smaato.sdk.video.vast.widget.element.VastElementException
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl
import com.smaato.sdk.video.vast.widget.element.VastElementView
import consumers.Calls
import org.junit.Assert.assertEquals
import org.junit.Test
import com.smaato.sdk.rewarded.EventListener as RewardedListener

/** The lifecycle package's merged consumers: each index reaches its member on the receiver it is given. */
class LifecycleConsumersTest {
    private val calls = Calls()
    /**
     * Shared by two tests; it logs onError, which is what both tests expect from an exception
     * argument.
     */
    private val presenter = object : VastElementPresenterImpl() { override fun onError(exception: VastElementException?) { calls += "onError" } }

    @Test
    fun lifecycleAdConsumer() {
        // At index 2 the ad is the receiver and the listener is the argument, giving onAdClosed.
        LifecycleAdConsumer(InterstitialAd(), 2).accept(calls.of<EventListener>())
        LifecycleAdConsumer(calls.of<RewardedListener>(), 5).accept(RewardedInterstitialAd())
        // The event name reaches handleAddEventListener unchanged.
        LifecycleAdConsumer(object : MraidInteractor() { override fun handleAddEventListener(event: String?) { calls += "handleAddEventListener $event" } }, 6).accept("viewableChange")
        LifecycleAdConsumer(object : Wrapper.Builder() { override fun setFallbackOnNoAd(value: Boolean?) { calls += "setFallbackOnNoAd $value" } }, 10).accept(true)
        assertEquals(listOf("onAdClosed", "onAdStarted", "handleAddEventListener viewableChange", "setFallbackOnNoAd true"), calls)
    }

    @Test
    fun lifecycleDispatchConsumer() {
        LifecycleDispatchConsumer(calls.of<RewardedListener>(), 3).accept(RewardedInterstitialAd())
        LifecycleDispatchConsumer(calls.of<RichMediaAdContentView.Callback>(), 6).accept(true)
        LifecycleDispatchConsumer(presenter, 11).accept(VastElementException())
        // The presenter proxy is the argument at index 12; the list ends at onError, so no call
        // reaches it.
        LifecycleDispatchConsumer(VastElementView(), 12).accept(calls.of<VastElementPresenter>())
        assertEquals(listOf("onAdTTLExpired", "onUseCustomClose", "onError"), calls)
    }

    @Test
    fun lifecycleRouterConsumer() {
        val scheduler = object : RepeatableActionScheduler() { override fun schedule() { calls += "schedule" } }
        // The ScheduledTask, with its scheduler set, gets the runnable; the expected order is run,
        // then schedule.
        LifecycleRouterConsumer(RepeatableActionScheduler.ScheduledTask().apply { `this$0` = scheduler }, 4).accept(Runnable { calls += "run" })
        LifecycleRouterConsumer(object : MediaFile.Builder() { override fun setUrl(value: String?) { calls += "setUrl $value" } }, 12).accept("video.mp4")
        // Index 13 logs nothing and only has to run.
        LifecycleRouterConsumer(VastVideoPlayerPresenter(), 13).accept(VastVideoAdPlayerView())
        assertEquals(listOf("run", "schedule", "setUrl video.mp4"), calls)
    }

    @Test
    fun lifecycleSinkConsumer() {
        // Index 1 on the interstitial listener gives onAdImpression, and index 2 on the rewarded
        // listener gives onAdLoaded.
        LifecycleSinkConsumer(calls.of<EventListener>(), 1).accept(InterstitialAd())
        LifecycleSinkConsumer(calls.of<RewardedListener>(), 2).accept(RewardedInterstitialAd())
        // A BiConsumer argument with nothing overridden; the list shows nothing logged for index
        // 3.
        LifecycleSinkConsumer("close", 3).accept(object : BiConsumer<Any, Any> {})
        LifecycleSinkConsumer(presenter, 8).accept(VastElementException())
        assertEquals(listOf("onAdImpression", "onAdLoaded", "onError"), calls)
    }
}
