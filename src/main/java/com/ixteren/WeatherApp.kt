/*
 * Sets up the whole process when the app starts: crash handlers, log storage and a log broadcast
 * receiver, activity lifecycle tracking, the bundled Ivory SDK config, a purchase-status analytics
 * property, the review-prompt state, the app-open flow, and a session update. onCreate reads the
 * lateinit injected helpers, so they must be set before it uses them. Review state goes into the
 * global SharedState fields. Coroutine work runs on the companion's shared scope, which
 * onLowMemory cancels and replaces.
 */
package com.ixteren

import android.content.IntentFilter
import android.os.Build

import com.torverel.appbundles.internal.AppBundlesData
import com.torverel.ivorysdk.core.Ivory_Java

import app.repository.AnalyticsLogger

import app.ivory.IvoryHelper

import app.session.SessionUpdater
import app.review.ReviewAnalyticsProvider
import app.review.ReviewConfigListener

import app.domain.usecase.AppBundlesRepositoryHolder
import app.domain.usecase.PreferencesRepositoryHolderB
import app.domain.usecase.SubscriberChecker

import app.crash.CrashReporter

import app.logs.CrashHandler
import app.logs.LogBroadcastReceiver
import app.logs.LogHelper

import app.di.AppLifecycleCallbacks
import app.di.BaseWeatherApp

import app.appopen.AppOpenFlowCallback
import app.appopen.AppOpenFlowHelper

import review.AppInfo
import review.ReviewConfigParser
import review.analytics.ReviewAnalytics
import app.review.SharedState

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class WeatherApp : BaseWeatherApp() {

    @Inject
    lateinit var ivoryHelper: IvoryHelper
    @Inject
    lateinit var updateCurrentSession: PreferencesRepositoryHolderB
    @Inject
    lateinit var initializeAppBundles: AppBundlesRepositoryHolder
    @Inject
    lateinit var isSubscriberUseCase: SubscriberChecker
    @Inject
    lateinit var analyticsRepository: AnalyticsLogger

    @Inject
    lateinit var appReviewHelper: SessionUpdater

    @Inject
    lateinit var appOpenFlowHelper: AppOpenFlowHelper

    var activityCount: Int = 0

    var isInForeground: Boolean = false

    override fun onCreate() {
        super.onCreate()
        val crashReporter = CrashReporter(this)
        // This handler is set first so it already exists when it is passed as previous to the
        // CrashHandler that replaces it as the default below.
        Thread.setDefaultUncaughtExceptionHandler(crashReporter)

        val logPrefs = getSharedPreferences("logs", MODE_PRIVATE)
        // Logging is switched on in the private "logs" preferences on every launch, before any
        // LogHelper call below.
        logPrefs.edit().putBoolean("enabled", true).apply()

        Thread.setDefaultUncaughtExceptionHandler(
            CrashHandler(this, previous = crashReporter)
        )

        LogHelper.flushLogs(this)

        val filter = IntentFilter("com.torverel.ivorysdk.SEND")
        // On API 33 and above the receiver is registered with RECEIVER_NOT_EXPORTED, so other
        // apps' broadcasts for this action are not delivered to it. Older versions take no export
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                LogBroadcastReceiver(),
                filter,
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(
                LogBroadcastReceiver(),
                filter
            )
        }

        registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this))

        // Load the bundled Ivory SDK configuration
        val helper = ivoryHelper
        // The raw resource is read whole, decoded as UTF-8 and handed to LoadConfig. Any
        // exception, whether from reading or from loading, is swallowed so that startup goes on
        // without the config.
        try {
            val input = helper.context.resources.openRawResource(R.raw.ivory)
            val buffer = input.readBytes()
            input.close()
            Ivory_Java.Instance.LoadConfig(String(buffer, Charsets.UTF_8))
        } catch (e: Exception) {
            // A missing or invalid config is ignored
        }

        AppBundlesData.initialize(this, false)

        // The subscriber check runs once here. Its result selects either Subscriber or Free as the
        // analytics user property.
        val isPremiumUser = isSubscriberUseCase.isSubscriber()
        Ivory_Java.AnalyticsHelper.SetPurchaseStatusUserProperty(
            if (isPremiumUser) Ivory_Java.PurchaseStatus.Subscriber else Ivory_Java.PurchaseStatus.Free
        )

        val reviewHelper = appReviewHelper
        val configRepository = reviewHelper.configRepository
        configRepository.addListener(ReviewConfigListener(reviewHelper))
        val context = reviewHelper.context
        // Non-breaking spaces in the app name
        val appName = context.getString(R.string.app_name).replace(" ", "\u00a0")
        val appInfo = AppInfo(appName)
        var configJson = configRepository.remoteConfig.getString("android_app_review_config")
        // A remote value that is empty or only whitespace falls back to the embedded JSON. That
        // JSON has power_user_config and casual_user_config profiles. Both are triggered by
        // start_radar, with counters of 25 and 2, and only the casual profile sets show_pre_prompt
        // to true.
        if (configJson.isBlank()) {
            configJson = "{\n  \"power_user_config\": {\n    \"core_action_triggers\": [\n      \"start_radar\"\n    ],\n    \"core_actions_counter\": 25,\n    \"show_pre_prompt\": false,\n    \"use_in_app_reviews_library\": true\n  },\n  \"casual_user_config\": {\n    \"core_action_triggers\": [\n      \"start_radar\"\n    ],\n    \"core_actions_counter\": 2,\n    \"show_pre_prompt\": true,\n    \"use_in_app_reviews_library\": false,\n    \"pre_prompt_style\": \"1\",\n    \"pre_prompt_sessions_cooldown\": 2,\n    \"pre_prompt_core_actions_cooldown\": 2,\n    \"pre_prompt_show_cap\": 2,\n    \"pre_prompt_rate_cta\": \"rate\"\n  }\n}"
        }
        val launchCount = Ivory_Java.Instance.Metrics.GetValueLong(Ivory_Java.SystemMetrics.APPLICATION_LaunchCount)
        val analyticsProvider = ReviewAnalyticsProvider(reviewHelper)
        SharedState.app = appInfo
        SharedState.analytics = ReviewAnalytics(analyticsProvider)
        // The Ivory launch-count metric is saved as "currentSession" in the private "data"
        // preferences.
        context.getSharedPreferences("data", MODE_PRIVATE).edit().putLong("currentSession", launchCount).apply()
        SharedState.config = ReviewConfigParser.parse(configJson)

        val openFlowHelper = appOpenFlowHelper
        openFlowHelper.appOpenNotifier.register(AppOpenFlowCallback(openFlowHelper))

        // The job runs on the shared companion scope. If onLowMemory cancels that scope while the
        // update is still running, the update is cancelled too.
        coroutineScope.launch {
            updateCurrentSession.repository.updateCurrentSession()
        }

        // The second flush comes after the onCreate log entry.
        LogHelper.logInfo(this, "App", "onCreate")
        LogHelper.flushLogs(this)

    }

    override fun onLowMemory() {
        super.onLowMemory()
        // The old scope is cancelled, which stops all of its jobs. A fresh MainScope then takes
        // its place so that later launches through WeatherApp.coroutineScope still run. Code that
        // kept a reference to the old scope still holds the cancelled one.
        coroutineScope.cancel(CancellationException("onLowMemory() called by system", null))
        coroutineScope = MainScope()
    }

    companion object {
        @JvmField
        var coroutineScope: CoroutineScope = MainScope()
    }
}
