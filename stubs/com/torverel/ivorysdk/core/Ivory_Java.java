// Stand-in for the maker's SDK (com.torverel.ivorysdk), which can't be had here. It holds only the
// members the app calls and answers as a fresh install would: no user id, no app-bundles id, no
// bundled product, no banner loaded until one is delivered, no in-app message unless a test
// sends one. What it keeps across starts (the launch count) it keeps on the device, as the SDK does.
package com.torverel.ivorysdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import io.torverel.marketing.promo.MM_MarketingPromo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Ivory_Java {

    public static final Ivory_Java Instance = new Ivory_Java();

    public final EventsModule Events = new EventsModule();
    public final MetricsModule Metrics = new MetricsModule();
    public final InAppMessagesModule InAppMessages = new InAppMessagesModule(Events);
    public final AdsModule Ads = new AdsModule();
    public final UserProfileModule UserProfile = new UserProfileModule();
    public final SURUSModule SURUS = new SURUSModule(Events);

    private Ivory_Java() {
    }

    /**
     * Parses the JSON config. Every call counts as one launch (see MetricsModule), whether or not
     * the text parses, and from then on the SDK follows the app's activities (see
     * InAppMessagesModule); text that does not parse throws.
     */
    public void LoadConfig(String json) throws JSONException {
        Application app = application();
        Metrics.countLaunch(app);
        InAppMessages.follow(app);
        new JSONObject(json);
    }

    /** The app, as the SDK finds it when the app loads its config: the process's application. */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public enum SystemEvents {
        SURUS_USER_REFRESH_Complete,
        ADS_BANNER_Loaded
    }

    public enum SystemMetrics {
        APPLICATION_LaunchCount
    }

    public enum PurchaseStatus {
        Subscriber,
        Free
    }

    public enum SubscriptionStatus {
        Subscriber,
        NonSubscriber
    }

    /** Runs once, on the next emit of the event it was added for: (event name, data). */
    public interface OneTimeListener {
        void invoke(String eventName, String data);
    }

    /** An event listener that answers whether it is to be removed: (event name, data). */
    public interface RemovableListener {
        boolean invoke(String eventName, String data);
    }

    public static final class EventsBinding {
        /** No native side here to forward to: nothing is forwarded and the listener is kept. */
        public static boolean a(EventsBinding binding, String listenerName, String eventName, String data) {
            return false;
        }
    }

    public static final class EventsModule {
        private final Map<String, List<OneTimeListener>> oneTimeListeners = new HashMap<>();

        EventsModule() {
        }

        /** A system event goes by its enum constant's name. */
        public void AddOneTimeListener(SystemEvents event, OneTimeListener listener) {
            addOneTime(event.name(), listener);
        }

        void addOneTime(String eventName, OneTimeListener listener) {
            synchronized (oneTimeListeners) {
                oneTimeListeners.computeIfAbsent(eventName, k -> new ArrayList<>()).add(listener);
            }
        }

        /**
         * Runs, on the calling thread, the listeners added for this event name, each with empty
         * data; one-time listeners are dropped before they run, so each runs once.
         */
        public void Emit(String eventName) {
            List<OneTimeListener> toRun;
            synchronized (oneTimeListeners) {
                toRun = oneTimeListeners.remove(eventName);
            }
            if (toRun == null) {
                return;
            }
            for (OneTimeListener listener : toRun) {
                listener.invoke(eventName, "");
            }
        }
    }

    public static final class MetricsModule {
        /**
         * The launch count is the number of LoadConfig calls (the app makes one at each start),
         * kept in the SDK's preferences on the device, so it goes on counting across starts.
         */
        private volatile SharedPreferences store;

        MetricsModule() {
        }

        void countLaunch(Context context) {
            store = context.getSharedPreferences("ivorysdk_metrics", Context.MODE_PRIVATE);
            long launches = store.getLong(SystemMetrics.APPLICATION_LaunchCount.name(), 0L) + 1;
            store.edit().putLong(SystemMetrics.APPLICATION_LaunchCount.name(), launches).commit();
        }

        /** 0 until the first LoadConfig. */
        public long GetValueLong(SystemMetrics metric) {
            return store == null ? 0L : store.getLong(metric.name(), 0L);
        }
    }

    public static final class InAppMessagesModule {
        private final EventsModule events;
        private final Handler main = new Handler(Looper.getMainLooper());
        /** The app's activity last created or resumed, and not destroyed since. */
        private volatile Activity current;
        /**
         * Stand-in only: the in-app message (JSON with its "name") that the maker's server holds
         * for this user, set by a test's own call; the next module start takes it.
         */
        public volatile String Pending;

        InAppMessagesModule(EventsModule events) {
            this.events = events;
        }

        void follow(Application app) {
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle state) { current = activity; }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { current = activity; }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
                @Override public void onActivityDestroyed(Activity activity) { if (current == activity) current = null; }
            });
        }

        /**
         * Shows the pending message, if any, over the app's activity, on the main thread: a
         * marketing promo or modal goes to the promo library, onShown runs, and onHidden runs when
         * the message's close event ("on_close_ivory_event", which the promo emits as it closes)
         * comes back; a message that names no close event is not reported hidden. With no message
         * to show, onHidden (if given) runs at once.
         */
        public void StartModuleProcess(SubscriptionStatus status, Map<String, String> extras,
                                       Runnable onShown, Runnable onHidden, String tag) {
            String message = Pending;
            Pending = null;
            Activity activity = current;
            MM_MarketingPromo promo = MM_MarketingPromo.INSTANCE;
            boolean isPromo = promo.shouldShowMarketingPromo(message);
            if (!(activity instanceof FragmentActivity) || !isPromo && !promo.shouldShowMarketingModal(message)) {
                if (onHidden != null) {
                    onHidden.run();
                }
                return;
            }
            String closeEvent;
            try {
                closeEvent = new JSONObject(message).optString("on_close_ivory_event");
            } catch (JSONException e) {
                closeEvent = ""; // not reached: the name checks above parsed it
            }
            if (onHidden != null && !closeEvent.isEmpty()) {
                events.addOneTime(closeEvent, (name, data) -> onHidden.run());
            }
            main.post(() -> {
                if (onShown != null) {
                    onShown.run();
                }
                if (isPromo) {
                    promo.showMarketingPromo((FragmentActivity) activity, message);
                } else {
                    promo.showMarketingModal((FragmentActivity) activity, message);
                }
            });
        }
    }

    public static final class AdsModule {
        private volatile View banner;

        AdsModule() {
        }

        public void Disable() {
        }

        /** The banner the ad network has delivered, or null before one loads; callers handle null. */
        public View GetBannerView(String placement) {
            return banner;
        }

        /** Stand-in only: the ad network delivers a banner (null takes it back), announced as loaded. */
        public void LoadBanner(View view) {
            banner = view;
            Instance.Events.Emit(SystemEvents.ADS_BANNER_Loaded.name());
        }
    }

    public static final class UserProfileModule {
        private volatile long appBundlesId;
        private volatile String appBundlesToken;

        UserProfileModule() {
        }

        /** No user id on a fresh install. */
        public String GetUserId() {
            return null;
        }

        public long GetAppBundlesId() {
            return appBundlesId;
        }

        public void SetAppBundlesId(long id) {
            appBundlesId = id;
        }

        /** Nothing here checks the token: there is no server to ask. It is only kept. */
        public void SetAppBundlesToken(String token) {
            appBundlesToken = token;
        }

        /** Stand-in only: the last token given to SetAppBundlesToken, or null. */
        public String GetAppBundlesToken() {
            return appBundlesToken;
        }
    }

    public static final class SURUSModule {
        private final EventsModule events;

        SURUSModule(EventsModule events) {
            this.events = events;
        }

        /**
         * Stand-in only: whether the account holds a bundled product. A fresh install holds none;
         * only a test's own call sets it.
         */
        public boolean bundledProduct;

        public boolean IsAppBundlesBundledProduct() {
            return bundledProduct;
        }

        /** Nothing to fetch here: emits the refresh-complete event at once, on the calling thread. */
        public void RefreshUserInformation() {
            events.Emit(SystemEvents.SURUS_USER_REFRESH_Complete.name());
        }
    }

    public static final class AnalyticsHelper {
        /** Stand-in only: every logged event, oldest first, for a test to read. */
        public static final List<LoggedEvent> LoggedEvents = new CopyOnWriteArrayList<>();

        private static volatile PurchaseStatus purchaseStatus;

        public static void LogEvent(String name) {
            LoggedEvents.add(new LoggedEvent(name));
        }

        public static void LogEvent(String name, Bundle parameters) {
            LoggedEvents.add(new LoggedEvent(name));
        }

        public static void SetPurchaseStatusUserProperty(PurchaseStatus status) {
            purchaseStatus = status;
        }

        /** Stand-in only: the last value given to SetPurchaseStatusUserProperty, or null. */
        public static PurchaseStatus GetPurchaseStatusUserProperty() {
            return purchaseStatus;
        }

        public static final class LoggedEvent {
            public final String name;

            LoggedEvent(String name) {
                this.name = name;
            }
        }
    }

    public static final class ConsentHelper {
        /** Stand-in only: the consent screens asked for, oldest first ("PrivacyPolicy", "PrivacyCenter"). */
        public static final List<String> Shown = new CopyOnWriteArrayList<>();

        public static String GetPrivacyPolicyURL() {
            return "https://company.example/privacy-policy/";
        }

        public static String GetPrivacyCenterText() {
            return "Privacy Center";
        }

        /** Shows nothing; the request is recorded in Shown. */
        public static void ShowPrivacyPolicyWebView() {
            Shown.add("PrivacyPolicy");
        }

        /** Shows nothing; the request is recorded in Shown. */
        public static void ShowPrivacyCenter() {
            Shown.add("PrivacyCenter");
        }
    }
}
