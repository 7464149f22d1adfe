/*
 * Runs one of fourteen deferred calls, chosen by the kind tag, against a receiver and a payload
 * that are held as plain objects and cast only when run() executes. Most branches pass the pair
 * straight to a static or instance method. The branch for kind 7 applies a batched update to the
 * receiver's counters and flags and reports it once its pending count reaches zero. Kind 9 reports
 * a task's outcome back through a callback. The default branch renders a layer through a command
 * queue.
 */
package androidx.window.embedding;

import android.net.Uri;
import android.util.Pair;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.adview.activity.b.a_2;
import com.applovin.impl.adview.n_2;
import com.applovin.impl.sdk.u_2;
import com.applovin.impl.sdk.utils.l_2;
import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.impl.o1_2;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.controllers.d_2;
import com.inmobi.ads.controllers.e;
import com.inmobi.media.c9_2;
import com.inmobi.media.kc_2;
import com.weather.pangea.render.graphics.GraphicsRenderContext;
import com.weather.pangea.render.graphics.LayerWrapper;
import com.weather.pangea.renderer.v2.RendererCommandQueue;

import e6.h_2;
import e6.h_2$a;

import java.util.Arrays;
import java.util.List;

import p2.d0_2;
import p2.d1_2;
import p2.h1_2;
import p2.i0_2;
import p2.z0_2;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaPeriodId;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.util.Assertions;

import qd.j_2;

public final class DispatchRunnable implements Runnable {
    /**
     * Picks the switch branch in run(); any value outside 0 to 12 falls to the layer-drawing
     * default branch.
     */
    public final int kind;

    /**
     * Both objects must have the exact types the chosen branch casts them to, or run() throws
     * ClassCastException.
     */
    public final Object receiver;
    public final Object payload;

    public DispatchRunnable(int kind, Object receiver, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Hands the payload list to the callback held by the split listener wrapper.
            case 0:
                ((ExtensionEmbeddingBackend.SplitListenerWrapper) receiver).getCallback().accept((List) payload);
                return;
            case 1:
                WorkForegroundRunnable.a((WorkForegroundRunnable) receiver, (SettableFuture) payload);
                return;
            case 2:
                DtbOmSdkSessionManager.h((DtbOmSdkSessionManager) receiver, (WebView) payload);
                return;
            case 3:
                a_2.i((n_2) receiver, (Runnable) payload);
                return;
            case 4:
                u_2.a((u_2) receiver, (Long) payload);
                return;
            case 5:
                l_2.d((Uri) receiver, (ImageView) payload);
                return;
            case 6:
                o1_2.e((BannerCallback) receiver, (Banner) payload);
                return;
            case 7:
                // The receiver's C field counts outstanding updates; for example, C = 2 with
                // update.c = 1 leaves C = 1 and returns without reporting, and a second such
                // update brings it to 0 and reports.
                d0_2 target = (d0_2) receiver;
                i0_2.d_2 update = (i0_2.d_2) payload;
                // The update is applied only once the pending count drops to zero.
                target.C -= update.c;
                // The D, E and F values are stored on every update, even those that do not reach
                // zero, so the final report sees the latest values.
                if (update.d) {
                    target.D = update.e;
                    target.E = true;
                }
                if (update.f) {
                    target.F = update.g;
                }
                if (target.C == 0) {
                    Timeline snapshot = update.b.a;
                    // When the previous snapshot had content and the new one is empty, c0 is reset
                    // to -1 and d0 to 0.
                    if (!target.b0.a.isEmpty() && snapshot.isEmpty()) {
                        target.c0 = -1;
                        target.d0 = 0;
                    }
                    if (!snapshot.isEmpty()) {
                        List list = Arrays.asList(((h1_2) snapshot).k);
                        // Each timeline element is copied by index into the matching entry of n,
                        // so both lists must have the same size, otherwise checkState throws
                        // IllegalStateException.
                        Assertions.checkState(list.size() == target.n.size());
                        for (int i = 0; i < list.size(); i++) {
                            ((d0_2.d_2) target.n.get(i)).b = (Timeline) list.get(i);
                        }
                    }
                    // Stays at C.TIME_UNSET unless E is set and a change is detected.
                    long position = C.TIME_UNSET;
                    boolean changed;
                    if (target.E) {
                        // A change means either a different period id or a position d that differs
                        // from b0.r.
                        changed = (update.b.b.equals(target.b0.b) && update.b.d == target.b0.r) ? false : true;
                        if (changed) {
                            // An empty snapshot or an ad period takes the raw position d with no
                            // offset.
                            if (snapshot.isEmpty() || update.b.b.isAd()) {
                                position = update.b.d;
                            } else {
                                d1_2 info = update.b;
                                MediaPeriodId key = info.b;
                                long basePosition = info.d;
                                Object uid = key.periodUid;
                                // The shared period holder m is overwritten by the lookup, so its
                                // value is valid only until the next lookup.
                                Timeline.Period holder = target.m;
                                snapshot.getPeriodByUid(uid, holder);
                                // The base position is shifted by the holder offset looked up for
                                // uid. For example, d = 5000 and an offset of 2000 gives 7000.
                                position = basePosition + holder.positionInWindowUs;
                            }
                        }
                    } else {
                        changed = false;
                    }
                    // E is cleared before the report so the next batch starts without a pending
                    // flag.
                    target.E = false;
                    target.E(update.b, 1, target.F, changed, target.D, position);
                    return;
                }
                return;
            case 8:
                z0_2.a_2 forwarder = (z0_2.a_2) receiver;
                Pair pair = (Pair) payload;
                // The pair's first element is unboxed as the index and its second as the period
                // id, then both are passed to v.
                forwarder.this$0.h.v((Integer) pair.first, (MediaSource.MediaPeriodId) pair.second);
                return;
            case 9:
                Runnable task = (Runnable) receiver;
                h_2.b callback = (h_2.b) payload;
                // Success reports set(null) through the callback's outer object; any Exception is
                // reported through setException, while an Error still escapes run().
                try {
                    task.run();
                    ((h_2$a) callback).this$0.set(null);
                } catch (Exception ex) {
                    ((h_2$a) callback).this$0.setException(ex);
                }
                return;
            case 10:
                d_2.z((d_2) receiver, (AdMetaInfo) payload);
                return;
            case 11:
                e.t((e) receiver, (kc_2) payload);
                return;
            case 12:
                c9_2.A((c9_2) receiver, (AdMetaInfo) payload);
                return;
            default:
                // Draws the layer into a fresh command queue and submits it.
                LayerWrapper layerWrapper = (LayerWrapper) receiver;
                j_2 drawer = (j_2) payload;
                RendererCommandQueue createQueue = layerWrapper.d.createQueue();
                // h is refreshed before drawing, so the drawer receives the current value rather
                // than the one from a previous run.
                layerWrapper.h = layerWrapper.d();
                drawer.a(layerWrapper.h, createQueue);
                layerWrapper.a.enqueue(createQueue);
                // The queue is destroyed right after it is handed to enqueue, so this branch keeps
                // no reference to it.
                createQueue.destroy();
                GraphicsRenderContext graphicsRenderContext = layerWrapper.g;
                // The render context is optional; it is marked dirty only when one is attached.
                if (graphicsRenderContext != null) {
                    graphicsRenderContext.markDirty();
                    return;
                }
                return;
        }
    }
}
