/*
 * Pairs a receiver or Runnable, stored in field c, with one argument, stored in field d, and on
 * run() makes the call the opcode selects. The two constructors take their parameters in different
 * orders, but both store the target or Runnable in c and the argument in d, so the opcode alone
 * decides how the fields are cast. Three branches wrap a Runnable with extra control. Branch 0
 * always schedules the next transaction task afterwards, branch 13 clears a pending flag first,
 * and branch 15 runs it under a lock unless a flag on the wrapper is set.
 */
package androidx.room;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.WindowInsets;

import com.applovin.impl.mediation.c_2;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.applovin.impl.sdk.utils.m_2;
import com.appsflyer.internal.AFi1hSDK;
import com.appsflyer.internal.AFi1hSDKStandIn;
import com.inmobi.media.cb_2;
import com.inmobi.media.o3_2;
import com.torverel.ivorysdk.core.NativeHTTPTaskInstance;
import com.lansano.otpublishers.headless.Public.OTCallback;
import com.lansano.otpublishers.headless.Public.Response.OTResponse;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler;
import com.smaato.sdk.core.linkhandler.IntentLauncher;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.weather.pangea.render.graphics.LayerWrapper;

import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;

import p2.z0_2;

import platform.PlatformInfo;

import reporting.ReportChannel;

import scheduling.DeferredRunner;

import stats.Report;

/** Deferred two-argument call; the index given at construction picks the target method. */
public final class h_2 implements Runnable {
    public final int opcode;
    /**
     * The call's argument. In branches 0, 10, 13 and 15 it is the object that governs how the
     * Runnable in c is run.
     */
    public final Object d;
    /**
     * The call's target, or the Runnable to execute, depending on the opcode.
     */
    public final Object c;

    public h_2(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.c = target;
        this.d = argument;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
                // The finally block makes scheduleNext run on both normal and exceptional exit
                // from the task. Any exception from the task still propagates out of run() after
                // scheduling.
                try {
                    ((Runnable) this.c).run();
                } finally {
                    ((TransactionExecutor) this.d).scheduleNext();
                }
                return;
            case 1:
                c_2.a((c_2) this.c, (com.applovin.impl.mediation.b.c) this.d);
                return;
            case 2:
                m_2.Q((AppLovinNativeAdLoadListener) this.c, (AppLovinError) this.d);
                return;
            case 3:
                AFi1hSDKStandIn.a((AFi1hSDK) this.c, (Context) this.d);
                return;
            case 4:
                z0_2.a_2 forwarder = (z0_2.a_2) this.c;
                Pair pair = (Pair) this.d;
                // The Pair carries the two event values: first an Integer, second a MediaPeriodId.
                forwarder.this$0.h.onEvent((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
                return;
            case 5:
                ReportChannel.Dispatcher dispatcher = (ReportChannel.Dispatcher) this.c;
                Report request = (Report) this.d;
                // getClass() throws NullPointerException when the dispatcher is null, before its
                // listener is touched.
                dispatcher.getClass();
                int unused = PlatformInfo.LEVEL;
                dispatcher.listener.onReport(request);
                return;
            case 6:
                com.inmobi.ads.controllers.a_2.c((com.inmobi.ads.controllers.a_2) this.c, (cb_2) this.d);
                return;
            case 7:
                o3_2.a((WindowInsets) this.c, (Context) this.d);
                return;
            case 8:
                NativeHTTPTaskInstance.onResponse((NativeHTTPTaskInstance) this.c, (byte[]) this.d);
                return;
            case 9:
                ((OTCallback) this.c).onSuccess((OTResponse) this.d);
                return;
            case 10:
                // Here the handler comes from d and the Runnable from c is passed to it. This is
                // the reverse of the order used by most branches.
                AppBackgroundAwareHandler.a((AppBackgroundAwareHandler) this.d, (Runnable) this.c);
                return;
            case 11:
                IntentLauncher.a((IntentLauncher) this.c, (Intent) this.d);
                return;
            case 12:
                EventListenerNotifications.l((EventListenerNotifications) this.c, (InterstitialRequestError) this.d);
                return;
            case 13:
                DeferredRunner runner = (DeferredRunner) this.d;
                Runnable runnable = (Runnable) this.c;
                // The flag is set to FALSE before the Runnable starts, so it is already clear if
                // the Runnable throws or reads it.
                runner.pending.set(Boolean.FALSE);
                runnable.run();
                return;
            case 14:
                BiddingBaseManager.b((BiddingBaseManager) this.c, (String) this.d);
                return;
            case 15:
                LayerWrapper layerWrapper = (LayerWrapper) this.d;
                Runnable runnable2 = (Runnable) this.c;
                // Holding the wrapper's lock keeps the flag check and the run together with
                // respect to other code synchronized on the same object. When layerWrapper.f is
                // true, the Runnable is skipped, not retried.
                synchronized (layerWrapper.e) {
                    if (!layerWrapper.f) {
                        runnable2.run();
                    }
                }
                return;
            default:
                MRAIDNativeFeatureProvider.a((MRAIDNativeFeatureProvider) this.c, (String) this.d);
                return;
        }
    }

    /**
     * Takes the argument before the Runnable but stores them in the same fields as the first
     * constructor, so either constructor works with opcodes that expect a Runnable in c.
     */
    public h_2(int opcode, Object argument, Runnable runnable) {
        this.opcode = opcode;
        this.d = argument;
        this.c = runnable;
    }
}
