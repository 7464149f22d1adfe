/*
 * Wraps a target and an opcode and, on run(), makes one call chosen by the opcode, mostly by
 * passing the target to a static helper. Most branches are a single cast and call. Branch 10
 * continues a content loader through its callback unless the loader was released. Branch 11
 * performs Firebase Messaging notification-delegation setup, guarded by a shared-preferences flag.
 * Values outside 0 to 27 run the default branch.
 */
package androidx.room;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.view.View;
import android.webkit.WebView;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DtbOmSdkSessionManager;
import com.applovin.impl.sdk.e_2;
import com.applovin.impl.sdk.utils.a0_2;
import com.appsflyer.AFLoggerStandIn;
import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.cb_2;
import com.inmobi.media.u7_2;
import com.torverel.ivorysdk.core.PlatformHelper;
import com.mobilefuse.sdk.AdmCacheMonitor;
import com.mobilefuse.sdk.MobileFuseInterstitialAd;
import com.mobilefuse.sdk.MobileFuseRewardedAd;
import com.mobilefuse.sdk.mraid.MraidAdRenderer;
import com.mobilefuse.sdk.vast.VastAdRenderer;
import com.smaato.sdk.core.appbgdetection.AppBackgroundAwareHandler$a;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.openmeasurement.OMImageViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity$b;

import content.ContentLoader;
import content.ContentSource;

import io.torverel.marketing.promo.MM_MarketingPromo;

import kotlin.jvm.functions.Function1;

import net.pubnative.lite.sdk.mraid.MRAIDView;
import net.pubnative.lite.sdk.network.PNHttpClient;
import net.pubnative.lite.sdk.network.PendingRequest;
import net.pubnative.lite.sdk.utils.URLValidator;

/** Deferred single-argument call; the index given at construction picks the target method. */
public final class d_2 implements Runnable {
    public final int opcode;
    public final Object target;

    public d_2(Object obj, int i) {
        this.opcode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Assigned only in branch 11. It takes the manifest meta-data value when that key is
        // present and is true in every other case, before being handed to the setup task.
        boolean delegationEnabled;
        // Copied into a local once, so every branch casts the same reference.
        Object obj = this.target;
        switch (this.opcode) {
            case 0:
                // Sends the fixed END TRANSACTION text. The matching BEGIN EXCLUSIVE TRANSACTION
                // text comes from opcode 0 of class c.
                QueryInterceptorDatabase.s((QueryInterceptorDatabase) obj, "END TRANSACTION");
                return;
            case 1:
                DelayMetCommandHandler.b((DelayMetCommandHandler) obj);
                return;
            case 2:
                DTBAdRequest.c((DTBAdRequest) obj);
                return;
            case 3:
                DtbOmSdkSessionManager.b((DtbOmSdkSessionManager) obj);
                return;
            case 4:
                com.applovin.impl.a.a.a_2.d((com.applovin.impl.a.a.a_2) obj);
                return;
            case 5:
                com.applovin.impl.adview.b.v((WebView) obj);
                return;
            case 6:
                com.applovin.impl.mediation.g_2.s((com.applovin.impl.mediation.g_2) obj);
                return;
            case 7:
                com.applovin.impl.sdk.a.g_2.t((com.applovin.impl.sdk.a.g_2) obj);
                return;
            case 8:
                e_2.a((e_2) obj);
                return;
            case 9:
                AFLoggerStandIn.c((Function1) obj);
                return;
            case 10:
                ContentLoader controller = (ContentLoader) obj;
                // A released loader is skipped silently, so an instance queued before release does
                // nothing when it finally runs.
                if (!controller.released) {
                    ContentSource.Callback callbacks = controller.callback;
                    // getClass() throws NullPointerException when the callback is null, before
                    // onContinue is reached.
                    callbacks.getClass();
                    callbacks.onContinue(controller);
                    return;
                }
                return;
            case 11:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj;
                Context context;
                // The context field is private in Firebase Messaging; it is read by reflection.
                try {
                    java.lang.reflect.Field field = FirebaseMessaging.class.getDeclaredField("context");
                    field.setAccessible(true);
                    context = (Context) field.get(firebaseMessaging);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                // Uses the application context so the preferences read below are the app-wide
                // ones. If the application context is null, the context read by reflection is used
                // instead.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }
                // The flag defaults to false, so on a device where it was never written the setup
                // below runs. When it is already true, the branch ends without doing anything.
                if (!applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).getBoolean("proxy_notification_initialized", false)) {
                    try {
                        Context applicationContext2 = context.getApplicationContext();
                        PackageManager packageManager = applicationContext2.getPackageManager();
                        // Every missing piece along the lookup (no package manager, no application
                        // info, no meta-data bundle, no key) yields true. Delegation therefore
                        // counts as enabled unless the manifest explicitly sets the key to false.
                        if (packageManager == null) {
                            delegationEnabled = true;
                        } else {
                            // GET_META_DATA is needed for metaData to be filled. Without it the
                            // bundle is null and the value would fall back to true.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext2.getPackageName(), PackageManager.GET_META_DATA);
                            if (applicationInfo == null) {
                                delegationEnabled = true;
                            } else {
                                BaseBundle bundle = applicationInfo.metaData;
                                if (bundle == null || !bundle.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    delegationEnabled = true;
                                } else {
                                    delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException unused) {
                        // A package name that cannot be resolved also falls back to true instead
                        // of propagating the exception.
                        delegationEnabled = true;
                    }
                    // Below Android 10 (API 29) no setup task runs. An already completed task with
                    // a null result is created instead, and the branch returns.
                    if (!PlatformVersion.isAtLeastQ()) {
                        Tasks.forResult((Object) null);
                        return;
                    }
                    TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                    // The a0_2 object is built and run inline on the current thread with the
                    // context, the delegation choice and the completion source. This branch
                    // therefore returns only after that run() returns.
                    new a0_2(context, delegationEnabled, taskCompletionSource).run();
                    taskCompletionSource.getTask();
                    return;
                }
                return;
            case 12:
                com.inmobi.ads.controllers.d_2.D((com.inmobi.ads.controllers.d_2) obj);
                return;
            case 13:
                cb_2.a((cb_2) obj);
                return;
            case 14:
                u7_2.b((u7_2) obj);
                return;
            case 15:
                PlatformHelper.refresh((PlatformHelper) obj);
                return;
            case 16:
                AdmCacheMonitor.a((AdmCacheMonitor) obj);
                return;
            case 17:
                MobileFuseInterstitialAd.d((MobileFuseInterstitialAd) obj);
                return;
            case 18:
                MobileFuseRewardedAd.a((MobileFuseRewardedAd) obj);
                return;
            case 19:
                MraidAdRenderer.a((MraidAdRenderer) obj);
                return;
            case 20:
                VastAdRenderer.h((VastAdRenderer) obj);
                return;
            case 21:
                ((AppBackgroundAwareHandler$a) obj).this$0.unpauseAction();
                return;
            case 22:
                SmaatoSdkRepository.n((Consumer) obj);
                return;
            case 23:
                OMImageViewabilityTracker.a((View) obj);
                return;
            case 24:
                InterstitialAdActivity$b clickListener = (InterstitialAdActivity$b) obj;
                // Closing is passed on to the enclosing activity through the listener's outer
                // reference.
                clickListener.this$0.onCloseClicked();
                return;
            case 25:
                MM_MarketingPromo.addListenerOnMain((MM_MarketingPromo.EventsListener) obj);
                return;
            case 26:
                ((MRAIDView) obj).close();
                return;
            case 27:
                PNHttpClient.a((PendingRequest) obj);
                return;
            default:
                // Besides opcode 28, this branch covers any value outside 0 to 27.
                URLValidator.b((URLValidator.URLValidatorListener) obj);
                return;
        }
    }
}
