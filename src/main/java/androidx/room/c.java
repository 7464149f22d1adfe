/*
 * Wraps one target object and an opcode and, on run(), casts the target and either makes a
 * no-argument call on it or passes it to a static helper. Opcodes 0 to 22 each pick a branch, and
 * anything else, including negative values, reaches the default branch. No exception is caught
 * here, so a failure in the called code propagates to whatever runs the Runnable.
 */
package androidx.room;

import android.webkit.WebView;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.inmobi.media.b6_2;
import com.inmobi.media.h9_2;
import com.inmobi.media.m1_2;
import com.inmobi.media.u7_2;
import com.torverel.ivorysdk.max.MAXAdModuleBridgeHelper;
import com.mobilefuse.sdk.AdRendererContainer;
import com.mobilefuse.sdk.mraid.MraidAdRenderer;
import com.mobilefuse.sdk.vast.VastAdRenderer;
import com.smaato.sdk.core.locationaware.LocationAwareLgpdImpl;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Map;

import app.billing.ui.SubscriptionPaywallView;

import content.ContentLoader;

import net.pubnative.lite.sdk.mraid.MRAIDInterstitial;
import net.pubnative.lite.sdk.utils.URLValidator;

import tasks.Scheduler;

/** Deferred single-argument call; the index given at construction picks the target method. */
public final class c implements Runnable {
    /**
     * Read once per run(). Any value not matched by a case runs the default branch, which casts
     * the target to a URL validator listener.
     */
    public final int opcode;
    public final Object target;

    /**
     * The caller must pass an object of the type that opcode's case casts to. A mismatch shows up
     * only as a ClassCastException inside run().
     */
    public c(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                // Sends the fixed statement text that begins an exclusive transaction. The
                // matching END TRANSACTION text is sent by opcode 0 of d_2.
                QueryInterceptorDatabase.s((QueryInterceptorDatabase) target, "BEGIN EXCLUSIVE TRANSACTION");
                return;
            case 1:
                DelayMetCommandHandler.b((DelayMetCommandHandler) target);
                return;
            case 2:
                DtbOmSdkSessionManager.e((DtbOmSdkSessionManager) target);
                return;
            case 3:
                MaxAdViewImpl.i((MaxAdViewImpl) target);
                return;
            case 4:
                ((WebView) target).destroy();
                return;
            case 5:
                com.applovin.impl.sdk.d.g_2.a((com.applovin.impl.sdk.d.g_2) target);
                return;
            case 6:
                ((com.applovin.impl.adview.d_2) target).stopLoading();
                return;
            case 7:
                // Reaches the enclosing Scheduler through the Tick instance's outer reference and
                // flushes only when pending is set. A null pending value makes this branch a
                // no-op.
                Scheduler owner = ((Scheduler.Tick) target).this$0;
                if (owner.pending != null) {
                    owner.flush();
                }
                return;
            case 8:
                ContentLoader page = (ContentLoader) target;
                Map<String, String> map = ContentLoader.PARAMETERS;
                page.update();
                return;
            case 9:
                com.inmobi.ads.controllers.d_2.C((com.inmobi.ads.controllers.d_2) target);
                return;
            case 10:
                b6_2.d((b6_2) target);
                return;
            case 11:
                h9_2.a((h9_2) target);
                return;
            case 12:
                m1_2.e((m1_2) target);
                return;
            case 13:
                u7_2.d((u7_2) target);
                return;
            case 14:
                com.ironsource.mediationsdk.testSuite.a_2.b((com.ironsource.mediationsdk.testSuite.a_2) target);
                return;
            case 15:
                ((SubscriptionPaywallView) target).setupCloseButton();
                return;
            case 16:
                MAXAdModuleBridgeHelper.dispatch((MAXAdModuleBridgeHelper) target);
                return;
            case 17:
                AdRendererContainer.a((AdRendererContainer) target);
                return;
            case 18:
                MraidAdRenderer.j((MraidAdRenderer) target);
                return;
            case 19:
                VastAdRenderer.b((VastAdRenderer) target);
                return;
            case 20:
                ((LocationAwareLgpdImpl) target).checkConsentCountry();
                return;
            case 21:
                // Here the target is a functional Consumer rather than an SDK object, and it is
                // handed straight to the repository's static helper.
                SmaatoSdkRepository.h((Consumer) target);
                return;
            case 22:
                MRAIDInterstitial.i((MRAIDInterstitial) target);
                return;
            default:
                // Besides opcode 23, this branch covers every value outside 0 to 22.
                URLValidator.e((URLValidator.URLValidatorListener) target);
                return;
        }
    }
}
