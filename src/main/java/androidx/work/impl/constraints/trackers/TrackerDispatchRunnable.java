/*
 * Runs one of thirteen deferred calls, chosen by the kind tag, against a receiver and a payload
 * held as plain objects and cast only when run() executes. Kind 0 tells every constraint listener
 * in a list the tracker's current state. Kinds 8 and 9 report a codec exception to an audio or
 * video event dispatcher. The remaining branches forward the pair to a single method. A second
 * constructor fixes kind 1 and stores its arguments in swapped slots.
 */
package androidx.work.impl.constraints.trackers;

import com.amazon.device.ads.DTBMetricsProcessor;
import com.applovin.exoplayer2.b.g_2;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.impl.sdk.e.q_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.utils.m_2;
import com.applovin.sdk.AppLovinSdk;
import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;
import com.chartboost.sdk.impl.u9;
import com.inmobi.ads.controllers.a_2$k;
import com.inmobi.media.a9_2;
import com.inmobi.media.j9_2;
import com.inmobi.media.z8_2;
import com.ogury.ed.internal.du;
import com.ogury.ed.internal.nq;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

import java.lang.ref.WeakReference;
import java.util.List;

public final class TrackerDispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(); 12 and any value outside 0 to 11 go to the default branch.
     */
    public final int kind;

    public final Object receiver;
    public final Object payload;

    public TrackerDispatchRunnable(int kind, Object receiver, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Copies the fields into locals once, and each branch casts these copies.
        Object payload = this.payload;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                // Here the receiver is the listener list and the payload is the tracker.
                for (Object listener : (List) receiver) {
                    ((androidx.work.impl.constraints.ConstraintListener) listener).onConstraintChanged(((ConstraintTracker) payload).getState());
                }
                return;
            case 1:
                // The processor is read from payload and the list from receiver, matching the
                // slots the two-argument constructor fills.
                DTBMetricsProcessor.b((DTBMetricsProcessor) payload, (List) receiver);
                return;
            case 2:
                g_2.a_2.b((g_2.a_2) receiver, (String) payload);
                return;
            case 3:
                n_2.a_2.b((n_2.a_2) receiver, (String) payload);
                return;
            case 4:
                q_2.a((q_2) receiver, (Runnable) payload);
                return;
            case 5:
                com.applovin.impl.sdk.n_2.a((com.applovin.impl.sdk.n_2) receiver, (AppLovinSdk.SdkInitializationListener) payload);
                return;
            case 6:
                m_2.H((AppLovinNativeAdEventListener) receiver, (AppLovinNativeAd) payload);
                return;
            case 7:
                u9.a((StartCallback) receiver, (StartError) payload);
                return;
            case 8:
                // Passes the exception to the audio dispatcher as a codec error.
                AudioRendererEventListener.EventDispatcher owner = (AudioRendererEventListener.EventDispatcher) receiver;
                Exception failure = (Exception) payload;
                owner.audioCodecError(failure);
                return;
            case 9:
                // Passes the exception to the video dispatcher as a codec error.
                VideoRendererEventListener.EventDispatcher listenerOwner = (VideoRendererEventListener.EventDispatcher) receiver;
                Exception error = (Exception) payload;
                listenerOwner.videoCodecError(error);
                return;
            case 10:
                a_2$k.b((com.inmobi.ads.controllers.a_2) receiver, (WeakReference) payload);
                return;
            case 11:
                j9_2.a((z8_2) receiver, (a9_2) payload);
                return;
            default:
                // Kind 12 and any unexpected kind land here, and both objects must then have the
                // types cast below.
                du.d((du) receiver, (nq) payload);
                return;
        }
    }

    /**
     * Fixes kind to 1 and places the processor in payload and the list in receiver, the reverse of
     * the order in which the arguments are passed.
     */
    public TrackerDispatchRunnable(DTBMetricsProcessor processor, List items) {
        kind = 1;
        this.payload = processor;
        this.receiver = items;
    }
}
