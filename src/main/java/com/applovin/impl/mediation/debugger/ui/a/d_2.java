/*
 * A Runnable that, when run, forwards a stored target and argument to one of 22 branches chosen by
 * kind, so one class can serve many small deferred tasks. Most kinds cast both values and call a
 * single helper. Kind 0 uses reflection, kind 14 holds its own logic, and the default branch
 * completes an Rx Maybe with the wrapper's layer or with no value.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.content.Context;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.room.QueryInterceptorDatabase;
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend;
import androidx.window.layout.WindowLayoutInfo;

import com.amazon.device.ads.DTBAdMRAIDController;
import com.applovin.exoplayer2.b.g_2;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.impl.adview.q_2;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.m_2;
import com.applovin.mediation.adapters.NimbusMediationAdapter;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.impl.a7_2;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.drm.b;
import com.inmobi.ads.controllers.a_2$k;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.weather.pangea.render.graphics.LayerWrapper;
import com.weather.pangea.renderer.v2.Layer;

import io.reactivex.MaybeEmitter;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;


public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    /**
     * target and arg must match the types the chosen case casts to; a mismatch surfaces only when
     * run executes, as a ClassCastException.
     */
    public d_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // The initializer's first-frame step: schedule the profile write. It is private to
                // the library.
                try {
                    // The method is looked up by name and its single Context parameter; any lookup
                    // or invocation failure is wrapped in IllegalStateException.
                    Method install = ProfileInstallerInitializer.class.getDeclaredMethod("installAfterDelay", Context.class);
                    install.setAccessible(true);
                    install.invoke(target, (Context) arg);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
            case 1: {
                QueryInterceptorDatabase.s((QueryInterceptorDatabase) target, (String)arg);
                return;
            }
            case 2: {
                ((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) target).getCallback().accept((WindowLayoutInfo) arg);
                return;
            }
            case 3: {
                DTBAdMRAIDController.b((DTBAdMRAIDController) target, (String) arg);
                return;
            }
            case 4: {
                // Cases 4 to 11 each pass the target and argument, cast as shown, to one helper
                // and do nothing else.
                g_2.a_2.a((g_2.a_2) this.target, (Exception)this.arg);
                return;
            }
            case 5: {
                com.applovin.exoplayer2.d.g_2.a_2.f((com.applovin.exoplayer2.d.g_2.a_2) this.target,
                        (com.applovin.exoplayer2.d.g_2)this.arg);
                return;
            }
            case 6: {
                n_2.a_2.d((n_2.a_2) this.target, (Exception)this.arg);
                return;
            }
            case 7: {
                q_2.f((q_2) this.target, (Context)this.arg);
                return;
            }
            case 8: {
                MaxFullscreenAdImpl.c((MaxFullscreenAdImpl) this.target, (String) this.arg);
                return;
            }
            case 9: {
                m_2.a((m_2) this.target, (String)this.arg);
                return;
            }
            case 10: {
                com.applovin.impl.sdk.utils.m_2.j((AppLovinAdClickListener) this.target, (AppLovinAd)this.arg);
                return;
            }
            case 11: {
                NimbusMediationAdapter.NimbusAdapterAdViewListener.a((NimbusMediationAdapter.NimbusAdapterAdViewListener) this.target, (AppLovinAd)this.arg);
                return;
            }
            case 12:
                a7_2.a((InterstitialCallback) target, (Interstitial) arg);
                return;
            case 13: {
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) target;
                Exception exception = (Exception) arg;
                // getClass serves as a null check, so a null dispatcher throws before
                // audioSinkError is reached.
                dispatcher.getClass();
                dispatcher.audioSinkError(exception);
                return;
            }
            case 14: {
                b.d_2 holder = (b.d_2) target;
                Format value = (Format) arg;
                b frameworkMediaDrm = holder.this$0;
                // Nothing happens when p is 0 or the holder's d is already set. Otherwise c is
                // assigned e's result for the looper, b and the format, and the holder is added to
                // n.
                if (!(frameworkMediaDrm.p == 0 || holder.d)) {
                    Looper looper = frameworkMediaDrm.t;
                    // getClass throws if t is null, so e is never called with a null looper.
                    looper.getClass();
                    holder.c = frameworkMediaDrm.e(looper, holder.b, value, false);
                    frameworkMediaDrm.n.add(holder);
                }
                return;
            }
            case 15:
                // Cases 15 to 20 follow the same pattern: cast both stored values and call one
                // helper with them.
                a_2$k.a((com.inmobi.ads.controllers.a_2) target, (WeakReference)arg);
                return;
            case 16: {
                com.inmobi.ads.controllers.e.o((com.inmobi.ads.controllers.e) target, (byte[]) arg);
                return;
            }
            case 17: {
                SmaatoSdkRepository.m((SmaatoSdkRepository) target, (Consumer)arg);
                return;
            }
            case 18: {
                // The helper receives the runnable together with its AtomicBoolean flag, so both
                // are shared with whoever created this task.
                Threads.c((Runnable) target, (AtomicBoolean)arg);
                return;
            }
            case 19:
                EventListenerNotifications.h((EventListenerNotifications) target, (Consumer)arg);
                return;
            case 20: {
                VastErrorTracker.a((VastErrorTracker) target, (String)arg);
                return;
            }
            default:
                // Reached for kind 21 and for any other value not listed above.
                LayerWrapper layerWrapper = (LayerWrapper) target;
                MaybeEmitter emitter = (MaybeEmitter) arg;
                Layer layer = layerWrapper.h;
                // The emitter signals at most once: if it was already disposed, nothing is
                // delivered.
                if (layer == null) {
                    // No layer: complete the emitter without a value
                    emitter.onComplete();
                } else {
                    // A present layer is delivered as the single success value, which also
                    // terminates the Maybe.
                    emitter.onSuccess(layer);
                }
        }
    }
}
