/*
 * Adapts one target object and an integer type to many callback interfaces, including
 * activity-result, predicate, RxJava function, close, accessibility and renderer-update callbacks.
 * Each interface method casts target to the class it needs, so an instance works only through the
 * interface its target matches, and other calls throw ClassCastException. Only invoke, update and
 * perform read type.
 */
package com.applovin.exoplayer2.a

import android.Manifest
import android.os.Build
import android.view.View
import android.view.ViewParent

import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityViewCommand

import com.applovin.exoplayer2.l.p_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.smaato.sdk.core.util.fi.Predicate
import com.smaato.sdk.video.vast.model.Tracking
import com.weather.pangea.render.graphics.AbstractGraphicsRenderer
import com.weather.pangea.render.graphics.GraphicsLayerTileWindstreamRenderer
import com.weather.pangea.render.graphics.WindData
import com.weather.pangea.renderer.v2.RendererCommandQueue

import java.lang.ref.Reference

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import io.reactivex.functions.Function
import app.repository.PermissionResults
import scheduling.ContactSupportUseCase

import net.pubnative.lite.sdk.interstitial.activity.HyBidInterstitialActivity
import net.pubnative.lite.sdk.views.CloseableContainer

class ForwardingCallback(val target: Any?,
                         val type: Int) :
    p_2.a_2<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<Any?>,
    ActivityResultCallback<Any?>,
    Predicate<Any?>,
    Function<Any?, Any?>,
    CloseableContainer.OnCloseListener,
    AccessibilityViewCommand,
    AbstractGraphicsRenderer.QueuedUpdater {

    override fun invoke(listener: Any) {
        when (type) {
            // Type 0 forwards to a_2.q. Any other type only casts listener to AnalyticsListener and
            // reads its class, with no further effect.
            0 -> a_2.q(target as b.a_2, listener as b)
            else -> (listener as AnalyticsListener).javaClass
        }
    }

    /**
     * Location counts as granted when either fine or coarse access was granted, and the combined
     * result goes to the target function.
     */
    override fun onActivityResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val callback = target as (PermissionResults.Result) -> Unit
        @Suppress("UNCHECKED_CAST")
        val permissionsMap = (result as Map<String, Boolean>)

        // Comparing with true makes a missing key count as not granted.
        val fineLocationGranted = permissionsMap[Manifest.permission.ACCESS_FINE_LOCATION] == true
        val coarseLocationGranted = permissionsMap[Manifest.permission.ACCESS_COARSE_LOCATION] == true
        // POST_NOTIFICATIONS exists only from API 33, so older devices report it as granted. On
        // API 34, with {COARSE=true, FINE=false} and no notification key, the result is (true,
        // false).
        val notificationPermissionGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsMap[Manifest.permission.POST_NOTIFICATIONS] == true
        } else {
            true
        }

        val hasLocationPermission = fineLocationGranted || coarseLocationGranted
        callback.invoke(
            PermissionResults.Result(
                hasLocationPermission,
                notificationPermissionGranted
            )
        )
    }

    override fun apply(windData: Any): Any? {
        return GraphicsLayerTileWindstreamRenderer
            .p(target as GraphicsLayerTileWindstreamRenderer, windData as WindData)
    }

    /**
     * Returns true only when t is not contained in the target's b.
     */
    override fun test(t: Any?): Boolean {
        val broadcastReference = target as com.smaato.sdk.video.vast.tracking.b
        return !broadcastReference.b.contains(t as Tracking)
    }

    override fun onClose() {
        (target as HyBidInterstitialActivity).dismiss()
    }

    /**
     * Always returns null, so callers of the guard get no result value.
     */
    override fun execute(): Any? {
        (target as ContactSupportUseCase).delegate.execute()
        return null
    }

    /**
     * Here type is passed through as an argument rather than used to pick a branch.
     */
    override fun update(queue: RendererCommandQueue?) {
        GraphicsLayerTileWindstreamRenderer.a(target as GraphicsLayerTileWindstreamRenderer, type, queue)
    }

    /**
     * Sets the side sheet to the state held in type and always returns true. States 1 and 2 throw
     * before anything changes.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val sideSheet = target as SideSheetBehavior<*>
        val state = type
        // Dragging and settling are transient states driven by the behavior itself
        if (state == 1 || state == 2) {
            throw IllegalArgumentException(
                StringBuilder("STATE_").append(
                    if (state == 1) "DRAGGING" else "SETTLING").append(
                    " should not be set externally."
                ).toString()
            )
        }
        // Reads viewRef by reflection. Setting isAccessible lets the read succeed even if the
        // field is not public, and a missing field throws NoSuchFieldException.
        val viewRef: Reference<*>? = SideSheetBehavior::class.java.getDeclaredField("viewRef")
            .apply { isAccessible = true }.get(sideSheet) as Reference<*>?
        if (viewRef != null && viewRef.get() != null) {
            val sheetView = viewRef.get() as View
            // The runnable captures the same behavior and state, so the assignment is identical
            // whether it runs now or later.
            val stateRunnable = Runnable { sideSheet.state = state }
            val parent: ViewParent? = sheetView.parent
            // Apply the state after a pending layout pass when the sheet is attached
            if (parent != null && parent.isLayoutRequested && ViewCompat.isAttachedToWindow(sheetView)) {
                sheetView.post(stateRunnable)
            } else {
                stateRunnable.run()
            }
        } else {
            // With no sheet view, the state is assigned at once.
            sideSheet.state = state
        }
        return true
    }
}
