package com.applovin.impl.mediation.debugger.ui.a;

import android.content.Context;
import android.os.Looper;

import androidx.room.QueryInterceptorDatabase;
import androidx.window.layout.SidecarWindowBackend;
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
import com.google.android.exoplayer2.drm.b;
import com.inmobi.ads.controllers.a_2$k;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.video.vast.tracking.VastErrorTracker;
import com.weather.pangea.render.graphics.LayerWrapper;
import com.weather.pangea.renderer.v2.Layer;

import g4.j0_2;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import p2.l0_2;

import r2.k_2;

import se.c;

/**
 * A Runnable that dispatches on kind. The casts of target and arg must match the kind given, and
 * any kind outside 0 to 20 falls to the layer branch.
 */
public final class d_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public d_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) target, (Context)arg);
                return;
            }
            case 1: {
                QueryInterceptorDatabase.s((QueryInterceptorDatabase) target, (String)arg);
                return;
            }
            case 2: {
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) target, (WindowLayoutInfo)arg);
                return;
            }
            case 3: {
                DTBAdMRAIDController.b((DTBAdMRAIDController) target, (String) arg);
                return;
            }
            case 4: {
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
                k_2.a_2 dispatcher = (k_2.a_2) target;
                Exception exception = (Exception) arg;
                // Forces a NullPointerException here when the dispatcher is null.
                dispatcher.getClass();
                int level = j0_2.a;
                dispatcher.b.j(exception);
                return;
            }
            case 14: {
                b.d_2 holder = (b.d_2) target;
                l0_2 value = (l0_2) arg;
                b frameworkMediaDrm = holder.this$0;
                // Work happens only when p is nonzero and holder.d is false. Otherwise the value
                // is dropped and the holder is not added to n.
                if (!(frameworkMediaDrm.p == 0 || holder.d)) {
                    Looper looper = frameworkMediaDrm.t;
                    // Fails fast on a null looper before e is called.
                    looper.getClass();
                    holder.c = frameworkMediaDrm.e(looper, holder.b, value, false);
                    // The holder joins n only after c has been assigned.
                    frameworkMediaDrm.n.add(holder);
                }
                return;
            }
            case 15:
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
            // Any kind not matched above, including negative values, lands here.
            default:
                LayerWrapper layerWrapper = (LayerWrapper) target;
                c emitter = (c) arg;
                Layer layer = layerWrapper.h;
                xe.c disposed = xe.c.DISPOSED;
                if (layer == null) {
                    // No layer: complete the emitter without a value
                    cf.c.a_2 singleEmitter = (cf.c.a_2) emitter;
                    // A cheap read skips the atomic swap when the emitter is already disposed. In
                    // that case nothing is delivered.
                    if (singleEmitter.get() != disposed) {
                        // The atomic swap lets only one caller see the old value, so the emitter
                        // signals at most once even under a race.
                        Disposable previous = (Disposable) singleEmitter.getAndSet(disposed);
                        if (previous != disposed) {
                            // Returning inside try still runs finally, so the previous resource is
                            // released even if the observer throws.
                            try {
                                singleEmitter.b.onComplete();
                                return;
                            } finally {
                                // previous is null when no resource was ever attached to the
                                // emitter.
                                if (previous != null) {
                                    previous.dispose();
                                }
                            }
                        }
                    }
                } else {
                    cf.c.a_2 singleEmitter = (cf.c.a_2) emitter;
                    // Same once-only protocol as the empty branch, but it delivers the layer
                    // through onSuccess instead of completing.
                    if (singleEmitter.get() != disposed) {
                        Disposable previous = (Disposable) singleEmitter.getAndSet(disposed);
                        if (previous != disposed) {
                            se.d_2 observer = singleEmitter.b;
                            try {
                                // If the emitter was already disposed, the layer is silently
                                // dropped and onSuccess is never called.
                                observer.onSuccess(layer);
                                return;
                            } finally {
                                if (previous != null) {
                                    previous.dispose();
                                }
                            }
                        }
                    }
                }
        }
    }
}
