/*
 * Exercises click dispatchers and runnables that pick their action by an integer case, each
 * against a real or hand-made receiver. Fragments are attached to a Robolectric FragmentActivity
 * through added(), and idle() drains the main looper, because dialogs, fragment transactions and
 * handler deliveries only finish once posted work runs. Overridden members append names or
 * formatted strings to the shared Calls list, which each test asserts in call order.
 */
package com.applovin.impl.mediation.debugger.ui.a

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.profileinstaller.DeviceProfileWriter
import androidx.profileinstaller.ProfileInstaller
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.room.QueryInterceptorDatabase
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend
import app.repository.AnalyticsLogger
import app.stability.StabilityMarker
import com.applovin.impl.a.a.b.a.NativeClickDispatcher
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.ListenerSet
import com.lansano.otpublishers.headless.UI.fragment.g0_2
import com.lansano.otpublishers.headless.UI.fragment.g1_2
import com.lansano.otpublishers.headless.UI.fragment.h_2
import com.lansano.otpublishers.headless.UI.fragment.x0
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView
import com.weather.pangea.render.graphics.LayerWrapper
import com.weather.pangea.renderer.v2.Layer
import consumers.Calls
import g4.o_2
import input.ClearableInputPanel
import io.reactivex.Maybe
import io.torverel.marketing.promo.MM_MarketingPromo
import io.torverel.marketing.promo.ui.MarketingModalDialogFragment
import marketing.MarketingPromoHelper
import marketing.PromoEventHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArraySet
import com.lansano.otpublishers.headless.Internal.Event.a_2 as UiEventListener
import com.google.android.exoplayer2.drm.b as DrmSessionManager

/** The AppLovin-package click dispatchers and runnables: each case reaches its member on the receiver it is given. */
@RunWith(RobolectricTestRunner::class)
class AppLovinDispatchersTest {
    private val calls = Calls()
    /**
     * One activity per test instance, already taken through setup, so fragments can be committed
     * to its manager straight away.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * commitNow attaches the fragment before returning, so a dispatcher can use it on the next
     * line; the same fragment is returned for chaining.
     */
    private fun <T : Fragment> added(fragment: T): T = fragment.also {
        activity.supportFragmentManager.beginTransaction().add(it, null).commitNow()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun nativeClickDispatcherRunsEachModesHandler() {
        // Cases 4 and 5 reach the overridden members; cases 0 and 9 get receivers with no
        // recording override and must only not throw, so the list keeps two entries.
        NativeClickDispatcher(object : h_2() { override fun j() { calls += "details" } }, 4).onClick(null)
        NativeClickDispatcher(object : g0_2() { override fun a() { calls += "back" } }, 5).onClick(null)
        NativeClickDispatcher(com.applovin.impl.a.a.b.a.c(), 0).onClick(null)
        NativeClickDispatcher(VideoPlayerView(), 9).onClick(null)
        assertEquals(listOf("details", "back"), calls)
    }

    @Test
    fun debuggerClickDispatcherClearsOpensTheConsentDialogsSendsTheToggleAndClosesTheModal() {
        val text = EditText(activity).apply { setText("abc") }
        // Case 1 empties the panel's text and calls onInputCleared; the second call, over a panel
        // with no EditText, must only not throw.
        DebuggerClickDispatcher(object : ClearableInputPanel(text) { override fun onInputCleared() { calls += "cleared" } }, 1).onClick(null)
        DebuggerClickDispatcher(ClearableInputPanel(null), 1).onClick(null)
        assertEquals("", text.text.toString())

        val banner = added(h_2())
        // Case 3 on the banner and case 5 on the vendors fragment each open another fragment, and
        // idle() lets those transactions run before the checks.
        DebuggerClickDispatcher(banner, 3).onClick(null)
        val vendors = added(x0().apply { k().g.value = "purposes" })
        DebuggerClickDispatcher(vendors, 5).onClick(null)
        idle()
        assertSame(banner.f, activity.supportFragmentManager.findFragmentByTag("OT_VENDOR_LIST"))
        // getBoolean's default of true makes a missing argument fail this check, so the flag must
        // be set to false explicitly.
        assertFalse(banner.f.requireArguments().getBoolean("IS_FILTERED_VENDOR_LIST", true))
        assertTrue(vendors.i.isAdded)
        // The value given to the vendors fragment before the click must be found on the fragment
        // it opened.
        assertEquals("purposes", vendors.i.r)

        val toggle = g1_2().apply {
            Q = "group"
            D = CheckBox(activity).apply { isChecked = true }
            d0 = UiEventListener { calls += "${it.type} ${it.b} ${it.c} ${it.e}" }
        }
        // One click with case 6 sends two events, both of type 15 for the group with value 1; they
        // differ only in their last field, null then iab.
        DebuggerClickDispatcher(toggle, 6).onClick(null)
        assertEquals(listOf("cleared", "15 group 1 null", "15 group 1 iab"), calls)

        // The marketing library is initialised first; the modal is then shown from JSON with a
        // title, a button and a close entry, and idled until it is attached.
        MM_MarketingPromo.initialize(PromoEventHandler(MarketingPromoHelper(AnalyticsLogger(StabilityMarker()))))
        MarketingModalDialogFragment.show(activity, """{"title":{"text":"Radar"},"button":{"text":"Go"},"close":{}}""")
        idle()
        val modal = activity.supportFragmentManager.findFragmentByTag("MarketingModalDialogFragment")!!
        // Case 10 gets the modal's own view as the clicked view; after idling, no fragment with
        // the modal's tag is left in the manager.
        DebuggerClickDispatcher(modal, 10).onClick(modal.requireView())
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("MarketingModalDialogFragment"))
    }

    @Test
    fun a_2ReportsTheProfileResultAndFlushesAnEventToEveryLiveListener() {
        val diagnostics = object : ProfileInstaller.DiagnosticsCallback {
            override fun onDiagnosticReceived(code: Int, data: Any?) {}
            override fun onResultReceived(code: Int, data: Any?) { calls += "result $code $data" }
        }
        val writer = DeviceProfileWriter(activity.assets, Runnable::run, diagnostics, "", "", "", activity.filesDir)
        // Case 1 reports result code 1 with its data through the writer's diagnostics, and the
        // Runnable::run executor delivers it on the calling thread.
        a_2(1, writer, 0, "written").run()

        val live = o_2.c("live")
        val released = o_2.c("released").apply { d = true }
        // Case 4 flushes event 4 to the set: only the listener not marked released receives the
        // string, so "live" is recorded once and the released listener's c stays false.
        a_2(4, CopyOnWriteArraySet(listOf(live, released)), 1, ListenerSet.Event<String> { calls += it }).run()
        assertEquals(listOf("result 1 written", "live"), calls)
        assertTrue(live.c && live.b.build().contains(4))
        assertFalse(released.c)
    }

    @Test
    fun d_2RunsTheLibraryStepsOfItsKinds() {
        // Case 0 runs the profile installer's initializer on the activity context and is only
        // checked for not throwing.
        d_2(0, ProfileInstallerInitializer(), activity as Context).run()
        // Case 1 hands the SQL to the interceptor with no bind arguments, hence the empty list in
        // the recorded string.
        d_2(1, QueryInterceptorDatabase { sql, args -> calls += "$sql $args" }, "DELETE FROM t").run()
        val wrapper = SidecarWindowBackend.WindowLayoutChangeCallbackWrapper(activity, Runnable::run) { calls += "layout ${it.displayFeatures}" }
        d_2(2, wrapper, WindowLayoutInfo(emptyList())).run()
        // Case 13 reports a sink error through a dispatcher bound to a main-looper Handler, so its
        // entry appears only after idle().
        d_2(13, AudioRendererEventListener.EventDispatcher(Handler(Looper.getMainLooper()), object : AudioRendererEventListener {
            override fun onAudioSinkError(error: Exception) { calls += "sink ${error.message}" }
        }), Exception("broken")).run()
        idle()
        assertEquals(listOf("DELETE FROM t []", "layout []", "sink broken"), calls)

        val manager = DrmSessionManager().apply { t = Looper.getMainLooper() }
        val reference = DrmSessionManager.d_2(manager, DrmSessionEventListener.EventDispatcher())
        // The same case 14 call is made twice: before p is set, n stays empty; with p at 1, n
        // holds exactly the reference.
        d_2(14, reference, Format.Builder().build()).run()
        assertTrue(manager.n.isEmpty())
        manager.p = 1
        d_2(14, reference, Format.Builder().build()).run()
        assertEquals(setOf(reference), manager.n)

        val layer = Layer()
        // Maybe.create hands each run its emitter: case -1 completes it with no value, while case
        // 21 emits the layer assigned to h.
        Maybe.create<Any> { d_2(-1, LayerWrapper(), it).run() }.test().assertComplete().assertNoValues()
        Maybe.create<Any> { d_2(21, LayerWrapper().apply { h = layer }, it).run() }.test().assertResult(layer)
    }
}
