/*
 * Binds a target at construction and, on accept, pairs it with the accepted object in one of
 * sixteen branches picked by the selector. Several branches hand both to a static helper. Two call
 * a listener method with the target as its argument, and six set one field on a VAST model builder
 * held as target. The default forwards a surface from a SurfaceHolder target to a destroy
 * listener. For indices 3 and 7 the accepted object is the listener; elsewhere the target is the
 * subject and the value the argument.
 */
package consumers;

import android.content.Intent;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.browser.a_2;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

import java.util.LinkedList;

/**
 * Consumer dispatching between a stored target and the accepted object; selector sets both
 * types, and which side holds the listener differs per index.
 */
public final class ListenerDispatchConsumer implements Consumer {

    public ListenerDispatchConsumer(Object obj, int i) {
        selector = i;
        target = obj;
    }

    @Override
    public final void accept(Object o) {
        switch (selector) {
            case 0:
                a_2.a browserCallback = (a_2.a) target;
                Intent intent = (Intent) o;
                // Reaches the enclosing instance through this$0 and passes its f to
                // Objects.onNotNull. It is passed together with a new ExternalAppRedirectConsumer
                // built from index 0, this callback and the accepted intent.
                Objects.onNotNull(browserCallback.this$0.f, new ExternalAppRedirectConsumer(0, browserCallback, intent));
                return;

            case 1:
                ActivityLifecycle.f((ActivityLifecycle) target, (Lifecycle.Observer) o);
                return;

            case 2:
                LifecycleAdapter.d((LifecycleAdapter) target, (Lifecycle.Observer) o);
                return;

            case 3:
                InterstitialAd ad = (InterstitialAd) target;
                ((EventListener) o).onAdClicked(ad);
                return;

            case 4:
                EventListenerNotifications.c((EventListenerNotifications) target, (EventListener) o);
                return;

            case 5:
                NativeAdRendererImpl.b((NativeAdRendererImpl) target, (RichMediaAdContentView) o);
                return;

            case 6:
                // The StringBuilder target is fixed, so every accept passes the same builder to
                // the helper with a new Boolean.
                RichMediaHtmlUtils.c((StringBuilder) target, (Boolean) o);
                return;

            case 7:
                RichMediaWebView.Callback callback1 = (RichMediaWebView.Callback) o;
                // The stored target here is the clicked URL string, reported to each callback
                // accepted.
                callback1.onUrlClicked((String) target);
                return;

            case 8:
                ((Ad.Builder) target).setSequence((Integer) o);
                return;

            case 9:
                ((Advertiser.Builder) target).setId((String) o);
                return;

            case 10:
                ((Icon.Builder) target).setPxRatio((Float) o);
                return;

            case 11:
                ((MediaFile.Builder) target).setMaintainAspectRatio((Boolean) o);
                return;

            case 12:
                ((VastBeacon.Builder) target).setId((String) o);
                return;

            case 13:
                ((Wrapper.Builder) target).setAllowMultipleAds((Boolean) o);
                return;

            case 14:
                VastEventTrackerCreator.a((Tracking) target, (LinkedList) o);
                return;

            // Selector 15 and any unmatched index land here.
            default:
                final SurfaceHolder holder = (SurfaceHolder) target;
                VastSurfaceHolder.OnSurfaceDestroyedListener onSurfaceDestroyedListener = (VastSurfaceHolder.OnSurfaceDestroyedListener) o;
                // The surface is read from the holder when accept runs, not at construction, so it
                // is whatever the holder returns at that moment.
                final Surface surface = holder.getSurface();
                // A null surface skips the listener, so onSurfaceDestroyed never receives null.
                if (surface != null) {
                    onSurfaceDestroyedListener.onSurfaceDestroyed(surface);
                }
                return;
        }
    }
    public final int selector;
    /**
     * Typed as Object. Its real type, and whether it acts as subject or argument, follow from the
     * branch's cast.
     */
    public final Object target;
}
