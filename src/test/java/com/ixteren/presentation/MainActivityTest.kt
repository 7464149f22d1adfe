package com.ixteren.presentation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ApplicationProvider
import app.map.MapFragment
import com.ixteren.WeatherApp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import app.subscription.SubscriptionFragment
import android.content.Intent
import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.torverel.ivorysdk.core.Ivory_Java
import org.junit.Assert.assertFalse
import weather.server.WeatherServer
import android.widget.TextView
import androidx.compose.ui.semantics.getOrNull
import app.billing.ui.SubscriptionPaywallView
import app.settings.ui.composeMainDispatcherRescheduled
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.repository.PurchaseResultMapper
import com.android.billingclient.api.PlayStoreStandIn
import com.ixteren.R
import com.ixteren.presentation.ads.BannerAdView
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.R as GlideR
import com.bumptech.glide.request.Request
import io.torverel.marketing.promo.MM_MarketingPromo
import io.torverel.marketing.promo.ui.MarketingPromoDialogFragment
import io.torverel.marketing.promo.ui.MarketingModalDialogFragment
import org.json.JSONObject
import android.Manifest
import android.content.res.Configuration
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.SeekBar
import androidx.core.view.isVisible
import app.locations.saved.SavedLocationsFragment
import app.settings.ui.SettingsFragment
import app.weather.map.TimeFormat
import com.ixteren.data.provider.prefs.MapConfigData
import com.wsi.mapsdk.map.WSIMapType
import com.wsi.mapsdk.utils.WLatLng
import forecast.ForecastFragment
import java.text.SimpleDateFormat
import java.util.Locale
import layers.LayersFragment
import locations.search.SearchLocationFragment

/** The app started from the manifest's launcher activity, as Android starts it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: WeatherServer
    private val app: WeatherApp get() = ApplicationProvider.getApplicationContext()
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        // The property holds this test's server URL from before the first launch until tearDown
        // clears it.
        server = WeatherServer.start(0)
        System.setProperty("weather.api.url", server.baseUrl())
        composeMainDispatcherRescheduled()
        // Event assertions search this list, so it is emptied per test to keep earlier tests'
        // events out.
        Ivory_Java.AnalyticsHelper.LoggedEvents.clear()
    }

    @After
    fun tearDown() {
        // Destroyed, so their Compose screens stop asking for frames after this test.
        started.forEach { it.pause().stop().destroy() }
        server.stop()
        System.clearProperty("weather.api.url")
        // Tests that make a subscriber set this flag; resetting it keeps the next test a free
        // user.
        Ivory_Java.Instance.SURUS.bundledProduct = false
    }

    /**
     * Most tests only need the activity; start returns the controller for tests that drive the
     * lifecycle.
     */
    private fun launch(deeplink: String? = null) = start(deeplink).get()

    private fun start(deeplink: String? = null): ActivityController<MainActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Proves the manifest's launcher intent names MainActivity, so every test starts the app
        // as the launcher would.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        deeplink?.let { intent.putExtra("deeplink", it) }
        // Each controller is kept in started so tearDown can destroy it, and settling runs before
        // the activity is handed back.
        return Robolectric.buildActivity(MainActivity::class.java, intent)
            .create().start().postCreate(null).resume().visible().also { started += it; settle() }
    }

    /**
     * Marks onboarding as seen in the stored preferences so the next launch shows no onboarding;
     * runBlocking waits for the suspend call.
     */
    private fun returningUser() = runBlocking { app.component.preferencesRepository.get().setHasSeenOnboarding() }

    /**
     * The map fragment must be present; the !! fails the test otherwise.
     */
    private fun map(activity: MainActivity) = MapFragment.findMapFragment(activity.supportFragmentManager)!!

    /** Taps the control on screen that shows [text], scrolling down to it first as a person would. */
    private fun tap(activity: Activity, text: String) {
        // A node counts only if it has a click action and its texts, joined, equal the text asked
        // for.
        fun shown() = nodes(activity.window.decorView)
            .firstOrNull { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        // Up to ten scrolls of 100 along the first scrollable node; once the control is found, the
        // remaining rounds do nothing.
        repeat(10) {
            if (shown() == null) {
                nodes(activity.window.decorView).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 100f)
                settle()
            }
        }
        // Fails with a null error if ten scrolls did not bring the control into the semantics
        // tree.
        shown()!!.config[SemanticsActions.OnClick].action!!()
        settle()
    }

    private fun events() = Ivory_Java.AnalyticsHelper.LoggedEvents.map { it.name }

    /** The user drags the seek bar's thumb to [fraction] of its length. */
    private fun drag(bar: SeekBar, fraction: Float) {
        // The thumb's x within the track: for a 200-wide bar with padding 10 on each side,
        // fraction 0.5 gives 10 + 0.5 × 180 = 100.
        val x = bar.paddingLeft + fraction * (bar.width - bar.paddingLeft - bar.paddingRight)
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEach {
            // Down, move and up at one point and one time, at the bar's vertical middle, make one
            // complete gesture.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, it, x, bar.height / 2f, 0))
        }
    }

    /** Minutes from the time of day [from] to [to], both in the map's 12-hour form. */
    private fun minutes(from: CharSequence, to: CharSequence): Long {
        val format = SimpleDateFormat("hh:mm a", Locale.getDefault())
        // Adding 1440 before the modulo keeps the result in 0 to 1439 across midnight: 11:50 PM to
        // 12:05 AM gives (-1425 + 1440) % 1440 = 15.
        return ((format.parse(to.toString())!!.time - format.parse(from.toString())!!.time) / 60_000 + 1440) % 1440
    }

    /** The device's position as the platform's location provider reports it. */
    private fun deviceAt(latitude: Double, longitude: Double) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() }
        // Robolectric's location manager shadow takes this fix as the GPS provider's latest
        // position.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(fix)
    }

    /** Opens the Layers screen from the map's layers button; returns the map's views. */
    private fun openLayers(activity: MainActivity) = map(activity).binding!!.also {
        // The binding is returned so tests can still check the map after leaving the Layers
        // screen.
        it.layersButton.performClick()
        settle()
    }

    /** The device turned: the activity is made again from its saved state. */
    private fun rotate(controller: ActivityController<MainActivity>) =
        controller.configurationChange(Configuration(controller.get().resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })

    /**
     * Depth-first list of the view and every descendant, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    /**
     * Only texts of views actually on screen count; isShown also needs every ancestor to be
     * visible.
     */
    private fun shownTexts(view: View) = views(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /**
     * Reads the app's live BillingManager through its dependency graph, so tests see and change
     * the same purchases list the app uses.
     */
    private val billing get() = app.component.billingRepository.get().dataProvider.billingManager

    /** A purchase only the test's own call gives; nothing signed it with the app's licence key. */
    private val givenPurchase = Purchase(
        """{"orderId":"o","productId":"stormwatch_plus_annual","purchaseTime":1,"purchaseState":0,"purchaseToken":"t"}""", "c2lnbmVk"
    )

    /** A returning user's start, past the app-open upgrade prompt if it came up. */
    private fun launchToTheMap(): MainActivity {
        returningUser()
        val activity = launch()
        // The app-open paywall may or may not come up on this launch, so it is popped only when
        // showing.
        if (SubscriptionFragment.isShowing(activity.supportFragmentManager)) activity.supportFragmentManager.popBackStackImmediate()
        settle()
        return activity
    }

    /** Taps the map's Upgrade button; returns the paywall's purchase tray, filled once billing answered. */
    private fun openPaywall(activity: MainActivity): SubscriptionPaywallView {
        MapFragment.findMapFragment(activity.supportFragmentManager)!!.binding!!.retryButton.performClick()
        settle()
        assertTrue(SubscriptionFragment.isShowing(activity.supportFragmentManager))
        // single() fails unless exactly one paywall view is in the window.
        return views(activity.window.decorView).filterIsInstance<SubscriptionPaywallView>().single()
    }

    @Test
    fun theUpgradeButtonOpensThePaywallWithTheStorePricesItsLinksAndClose() {
        val activity = launchToTheMap()
        val paywall = openPaywall(activity)
        // The built-in config: the annual plan first, per month against the monthly plan, then the monthly.
        val texts = shownTexts(paywall)
        // Annual per month is 29.99 / 12 ≈ 2.50, and against twelve monthly payments, 4.99 × 12 =
        // 59.88, it saves about 50%. Each expected text is passed as the assertion message, so a
        // failure names the missing one.
        listOf("Annual", "$2.50 / month", "50% off", "$59.88", "$29.99", "Monthly", "$4.99 / month",
            "Start 7-day free trial", "Then $29.99 billed annually").forEach { assertTrue(it, it in texts) }
        val tray = paywall.binding!!
        // Picking the second, monthly option switches the call to action and the line below it.
        tray.secondOptionView.performClick()
        assertEquals("Subscribe now", tray.ctaButton.text.toString())
        assertEquals("$4.99 billed monthly", tray.belowCtaText.text.toString())

        tray.termsLink.performClick()
        // Each link starts a view intent, and the shadow hands out started activities in order,
        // one per call.
        assertEquals("https://publisher.example/terms-of-service/", shadowOf(app).nextStartedActivity.dataString)
        tray.privacyLink.performClick()
        assertEquals("https://company.example/privacy-policy/", shadowOf(app).nextStartedActivity.dataString)

        // The Close control is a Compose node, found by its content description and clicked
        // through its semantics action.
        nodes(activity.window.decorView)
            .first { SemanticsActions.OnClick in it.config && it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") }
            .config[SemanticsActions.OnClick].action!!()
        settle()
        assertFalse(SubscriptionFragment.isShowing(activity.supportFragmentManager))
    }

    /**
     * Sets the paywall config as a Remote Config default, which applies when no fetched value
     * exists.
     */
    private fun paywallConfig(json: String) =
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("android_subscription_config" to json))

    @Test
    fun remoteConfigsPickThePlansBreakdownBadgeNotNowAndTheClaimOffer() {
        paywallConfig("""{"firstProductId":"stormwatch_plus_weekly","secondProductId":"stormwatch_plus_monthly",
            "closeButtonType":"not_now_text","priceBreakdown":"annual","firstProductBadgeType":"most_popular"}""")
        try {
            val activity = launchToTheMap()
            var paywall = openPaywall(activity)
            // Weekly with an annual breakdown: 1.99 × 52 = 103.48 a year, and the monthly plan
            // gives 4.99 × 12 = 59.88.
            listOf("Weekly", "$103.48 / year", "Most popular", "Monthly", "$59.88 / year", "Subscribe now",
                "$1.99 billed weekly", "Not now").forEach { assertTrue(it, it in shownTexts(paywall)) }
            // With the not-now close type, no Close icon node may exist anywhere in the window.
            assertTrue(nodes(activity.window.decorView).none { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") })
            paywall.binding!!.notNowText.performClick()
            settle()
            assertFalse(SubscriptionFragment.isShowing(activity.supportFragmentManager))

            // One plan with an intro price: no option cards, the offer is claimed instead.
            paywallConfig("""{"firstProductId":"stormwatch_plus_annual_offer","secondProductId":"stormwatch_plus_monthly","showSecondButton":false}""")
            // The config changes while the activity runs, and the paywall opened next shows the
            // new value.
            paywall = openPaywall(activity)
            val tray = paywall.binding!!
            assertEquals("Claim offer", tray.ctaButton.text.toString())
            // The intro text pairs the offer's first price with its regular annual price.
            assertEquals("$19.99 at first, then $29.99 a year", tray.belowCtaText.text.toString())
            assertFalse(tray.firstOptionView.isShown || tray.secondOptionView.isShown)
        } finally {
            // Runs even when an assertion fails, so the custom config never reaches other tests.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        }
    }

    @Test
    fun theStartRefreshesTheOwnedPurchasesAndKeepsOnlyVerifiedOnes() {
        // Only this test's own calls give a purchase: to the app and to the store's account.
        billing.purchases.add(givenPurchase)
        (billing.billingClient as PlayStoreStandIn).give(givenPurchase)
        // The launch's refresh empties both the pre-filled list and what the store offered,
        // because the purchase is not verified, so the user stays free.
        val activity = launchToTheMap()
        assertEquals(emptyList<Purchase>(), billing.purchases)
        assertFalse(activity.isSubscriberUseCase.isSubscriber())
    }

    @Test
    fun subscribeEndsUnpaidAndAGivenPurchaseFailsTheSignatureCheck() {
        val activity = launchToTheMap()
        // The banner is checked throughout: an unpaid or unverified purchase must not remove ads.
        val banner = activity.requireViewById<BannerAdView>(R.id.banner_ad)
        val paywall = openPaywall(activity)
        paywall.binding!!.ctaButton.performClick()
        settle()
        // The purchase flow ran for the selected plan and the store ended it unpaid.
        assertEquals(listOf("stormwatch_plus_annual"), app.component.billingRepository.get().dataProvider.listeners.map { (it as PurchaseResultMapper).productId })
        assertTrue(SubscriptionFragment.isShowing(activity.supportFragmentManager))
        assertEquals(View.VISIBLE, banner.visibility)

        (billing.billingClient as PlayStoreStandIn).give(givenPurchase)
        // With the store now giving the purchase, a second attempt still stores nothing, and the
        // paywall and banner stay.
        paywall.binding!!.ctaButton.performClick()
        settle()
        assertEquals(emptyList<Purchase>(), billing.purchases)
        assertFalse(activity.isSubscriberUseCase.isSubscriber())
        assertTrue(SubscriptionFragment.isShowing(activity.supportFragmentManager))
        assertEquals(View.VISIBLE, banner.visibility)
    }

    @Test
    fun theBannerSlotTakesTheSdkBannerItsCloseOpensThePaywallAndSubscribersHaveNone() {
        val activity = launchToTheMap()
        val slot = activity.requireViewById<BannerAdView>(R.id.banner_ad)
        assertEquals(View.VISIBLE, slot.visibility)
        // A plain view is handed over as the SDK's banner and must end up inside the slot's
        // container.
        val sdkBanner = View(activity)
        try {
            Ivory_Java.Instance.Ads.LoadBanner(sdkBanner)
            settle()
            assertEquals(slot.binding!!.containerLayout, sdkBanner.parent)
        } finally {
            // The SDK's banner goes back to null even on failure, so later tests start with none.
            Ivory_Java.Instance.Ads.LoadBanner(null)
        }
        slot.binding!!.closeButton.performClick()
        settle()
        assertTrue(SubscriptionFragment.isShowing(activity.supportFragmentManager))

        activity.supportFragmentManager.popBackStackImmediate()
        // Only this test's own call makes a subscriber, through a bundled product: back in the app, the slot is hidden.
        Ivory_Java.Instance.SURUS.bundledProduct = true
        // Pausing and resuming makes the activity look at the subscription again, and the slot
        // then hides.
        started.last().pause().resume()
        settle()
        assertEquals(View.GONE, slot.visibility)
    }

    @Test
    fun promoPurchaseEventsReachBillingAndRestoreKeepsOnlyVerifiedPurchases() {
        returningUser()
        val activity = launch()
        // onPreparePurchase must put the product's details into the billing cache; onPurchase then
        // starts a flow for the same id.
        activity.onPreparePurchase("stormwatch_plus_monthly")
        settle()
        assertTrue(billing.productDetailsCache.any { it.productId == "stormwatch_plus_monthly" })
        activity.onPurchase("stormwatch_plus_monthly")
        settle()
        assertEquals(listOf("stormwatch_plus_monthly"), app.component.billingRepository.get().dataProvider.listeners.map { (it as PurchaseResultMapper).productId })

        billing.purchases.add(givenPurchase)
        (billing.billingClient as PlayStoreStandIn).give(givenPurchase)
        // Restore runs against the purchase the store gives and, as at start, keeps none that
        // fails verification.
        activity.onRestorePurchase()
        settle()
        assertEquals(emptyList<Purchase>(), billing.purchases)
    }

    @Test
    fun theFirstRunShowsOnboardingOverTheMapAndTheNextRunDoesNot() {
        val first = launch()
        val map = MapFragment.findMapFragment(first.supportFragmentManager)!!
        // The first run shows the onboarding fragment over a map that is already ready, titled
        // with the default layer pair.
        assertTrue(map.binding!!.mapView.isReady)
        assertEquals("Radar over Satellite", map.binding!!.titleText.text.toString())
        assertNotNull(first.supportFragmentManager.findFragmentByTag("OnboardingFragment"))

        // The onboarding's button is taken as the first clickable Compose node with text in or
        // under it.
        nodes(first.window.decorView)
            .first { SemanticsActions.OnClick in it.config && all(it).any { n -> SemanticsProperties.Text in n.config } }
            .config[SemanticsActions.OnClick].action!!()
        settle()
        assertNull(first.supportFragmentManager.findFragmentByTag("OnboardingFragment"))
        // Finishing onboarding is stored in preferences, which is why the second launch below
        // shows none.
        assertTrue(runBlocking { app.component.preferencesRepository.get().hasSeenOnboarding() })

        val second: Activity = launch()
        assertNull((second as MainActivity).supportFragmentManager.findFragmentByTag("OnboardingFragment"))
        assertNotNull(MapFragment.findMapFragment(second.supportFragmentManager)?.binding?.mapView)
    }

    @Test
    fun aDeepLinkOpensItsScreenOnceAndABlockedSchemeNothing() {
        returningUser()
        // The link arrives as the deeplink extra; the activity starts a VIEW intent for it and
        // removes the extra, so it opens only once.
        val activity = launch("weatherradar://radar")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("weatherradar://radar", opened.dataString)
        assertFalse(activity.intent.hasExtra("deeplink"))

        // A link with a scheme outside the allowed ones starts no activity.
        activity.handleDeepLink(Intent().putExtra("deeplink", "trumpet://radar"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun promoEventsReachTheSdk() {
        returningUser()
        val activity = launch()
        var heard: String? = null
        // heard is read without idling, so emitIvoryEvent must fire the SDK event whose name it is
        // given synchronously.
        Ivory_Java.Instance.Events.AddOneTimeListener(Ivory_Java.SystemEvents.SURUS_USER_REFRESH_Complete) { name, _ -> heard = name }
        activity.emitIvoryEvent(Ivory_Java.SystemEvents.SURUS_USER_REFRESH_Complete.name)
        assertEquals(Ivory_Java.SystemEvents.SURUS_USER_REFRESH_Complete.name, heard)
    }

    @Test
    fun everyThirdReturnToTheAppShowsTheUpgradePrompt() {
        returningUser()
        val controller = start()
        val fragments = controller.get().supportFragmentManager
        // The app-open prompt may already be up after the in-app messages; the returns are counted
        // apart from it.
        if (SubscriptionFragment.isShowing(fragments)) fragments.popBackStackImmediate()
        settle()
        // The check runs before each of two returns, so the prompt must be absent after the start
        // and after the first return, and shown after the second, the third time the activity
        // comes to the front.
        repeat(2) {
            assertFalse(SubscriptionFragment.isShowing(fragments))
            controller.pause().stop()
            // restart() starts the activity again, as Android does.
            controller.restart().resume()
            settle()
        }
        assertTrue(SubscriptionFragment.isShowing(fragments))
    }

    /** The app ends and starts [times] times on this device; each start runs the app's own start. */
    private fun restart(times: Int) {
        // Every controller is destroyed first, so the replayed onCreate calls run with no live
        // activity.
        started.forEach { it.pause().stop().destroy() }
        started.clear()
        // Each onCreate counts one more app start; with the start Robolectric already made,
        // restart(2) leaves the count at 3.
        repeat(times) { app.onCreate() }
    }

    /** Plays the radar loop from the map's play button, and stops it, [times] times. */
    private fun playLoop(activity: MainActivity, times: Int) = repeat(times) {
        val play = map(activity).binding!!.playButton
        // Each round is one start and one stop of the loop, then 100 ms of main-looper time so
        // that play's posted work runs.
        play.performClick()
        play.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
    }

    /**
     * The pre-prompt is found by its fragment tag; null means it is not showing.
     */
    private fun prePrompt(activity: MainActivity) = activity.supportFragmentManager.findFragmentByTag("ratingPrompt")

    @Test
    fun playingTheLoopShowsThePrePromptThenItsCooldownsAndCapHold() {
        returningUser()
        // The built-in config (casual users): from 2 plays, more than 2 sessions and more than 2
        // plays since the last pre-prompt, at most 2 pre-prompts. This start is session 3.
        restart(2)
        var activity = launch()
        playLoop(activity, 2)
        assertNull(prePrompt(activity))
        // The third play passes the threshold and shows the pre-prompt, which Not now dismisses.
        playLoop(activity, 1)
        prePrompt(activity)!!.requireView().requireViewById<View>(R.id.rating_prompt_not_now).performClick()
        settle()
        assertNull(prePrompt(activity))
        // Right after a pre-prompt, three more plays in the same session show none, as the session
        // cooldown has not passed.
        playLoop(activity, 3)
        assertNull(prePrompt(activity))

        restart(2)
        activity = launch()
        // Session 5 is only two sessions after the last pre-prompt, so plays alone do not bring it
        // back.
        playLoop(activity, 3)
        assertNull(prePrompt(activity))
        restart(1)
        activity = launch()
        // Session 6 is three sessions on, with more than 2 plays since, so one play brings the
        // second pre-prompt.
        playLoop(activity, 1)
        prePrompt(activity)!!.requireView().requireViewById<View>(R.id.rating_prompt_not_now).performClick()

        restart(3)
        activity = launch()
        // Two pre-prompts reach the cap: after three more sessions and three plays there is still
        // none.
        playLoop(activity, 3)
        assertNull(prePrompt(activity))
    }

    @Test
    fun aCrashKeepsThePrePromptAwayForTwoSessionsAndPowerUsersGetTheInAppReview() {
        returningUser()
        restart(2)
        var activity = launch()
        // Handing an exception straight to the default handler records a crash in session 3
        // without ending the test thread.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("crash"))
        playLoop(activity, 3)
        // Three plays in the crash's session show no pre-prompt.
        assertNull(prePrompt(activity))
        restart(1)
        activity = launch()
        playLoop(activity, 1)
        // Session 4, the first after the crash, still shows none.
        assertNull(prePrompt(activity))
        restart(1)
        activity = launch()
        playLoop(activity, 1)
        // Session 5, two sessions after the crash, shows the pre-prompt again.
        prePrompt(activity)!!.requireView().requireViewById<View>(R.id.rating_prompt_not_now).performClick()

        // 25 plays make a power user: no pre-prompt, the store's in-app review instead.
        restart(1)
        activity = launch()
        // Five plays came before (3, 1 and 1), so 19 here make 24, one short of 25; the next play
        // is the 25th and triggers the review.
        playLoop(activity, 19)
        assertFalse("in_app_review_triggered" in events())
        playLoop(activity, 1)
        assertTrue("in_app_review_triggered" in events())
    }

    /** The in-app message [name] with [json] as the maker's server would send it. */
    private fun message(name: String, json: String) = JSONObject(json).put("name", name).toString()

    @Test
    fun anInAppMessageShowsThePromoWithItsPricesAndItsButtonBuysThroughTheActivity() {
        returningUser()
        // The message is pending before launch, so the start itself shows the promo.
        Ivory_Java.Instance.InAppMessages.Pending = message(MM_MarketingPromo.PROMO_MESSAGE_NAME, """{"id": "p1",
            "title": {"text": "Go Premium"}, "promo_title": {"text": "SAVE {PROMO_SAVINGS}%"},
            "promo_product": {"product_id": "stormwatch_plus_annual", "discount_percentage": 50},
            "promo_button": {"text": "Try {PROMO_DAYS_FREE} days free"}, "restore": {"text": "Restore"},
            "terms_of_service": {"text": "Terms", "url": "https://promo.example/terms"},
            "privacy_policy": {"text": "Privacy", "url": "https://promo.example/privacy"}, "on_close_ivory_event": "promo_closed"}""")
        val activity = launch()
        val promo = activity.supportFragmentManager.fragments.filterIsInstance<MarketingPromoDialogFragment>().single().requireView()
        fun text(id: Int) = promo.requireViewById<TextView>(id).text.toString()
        assertEquals("Go Premium", text(R.id.title_text))
        // {PROMO_SAVINGS} is filled from the product's discount_percentage of 50.
        assertEquals("SAVE 50%", text(R.id.promo_title_text))
        // The store's price of the annual plan, after the full price that 50% off makes of it.
        assertEquals("$59.99/year $29.99/year", text(R.id.promo_price_text))
        // {PROMO_DAYS_FREE} is filled with the plan's 7 free days.
        assertEquals("Try 7 days free", text(R.id.promo_button_text))
        // The map's upgrade prompt waits while the message is up.
        assertTrue(activity.marketingPromoHelper.isInAppMessageShowing)
        // While the promo is up, the upgrade prompt is held back.
        assertFalse(SubscriptionFragment.isShowing(activity.supportFragmentManager))
        // Each link starts a view intent for its own url from the message's JSON.
        for ((link, url) in listOf(R.id.terms_of_service_text to "terms", R.id.privacy_policy_text to "privacy")) {
            promo.requireViewById<View>(link).performClick()
            assertEquals("https://promo.example/$url", shadowOf(app).nextStartedActivity.dataString)
        }

        promo.requireViewById<View>(R.id.promo_button).performClick()
        settle()
        val purchases = app.component.billingRepository.get().dataProvider.listeners
        // The promo's button starts a purchase flow for the message's promo_product.
        assertEquals(listOf("stormwatch_plus_annual"), purchases.map { (it as PurchaseResultMapper).productId })

        // Restore closes the promo; its close event tells the SDK, and the app goes on.
        promo.requireViewById<View>(R.id.restore_button).performClick()
        settle()
        assertFalse(activity.marketingPromoHelper.isInAppMessageShowing)
        // Once the promo is closed, the held-back upgrade prompt shows.
        assertTrue(SubscriptionFragment.isShowing(activity.supportFragmentManager))

        // A promo message without a title shows nothing.
        MM_MarketingPromo.showMarketingPromo(activity, """{"subtitle": {"text": "x"}}""")
        settle()
        assertTrue(activity.supportFragmentManager.fragments.none { it is MarketingPromoDialogFragment })

        // A promo closed before the store connects ends its connection: no late setup reaches it.
        MM_MarketingPromo.showMarketingPromo(activity, """{"title": {"text": "Go Premium"}}""")
        activity.supportFragmentManager.executePendingTransactions()
        val closed = activity.supportFragmentManager.fragments.filterIsInstance<MarketingPromoDialogFragment>().single()
        // Reflection reads the dialog's private billingManager to get the client it opened before
        // it is dismissed.
        val store = (MarketingPromoDialogFragment::class.java.getDeclaredField("billingManager")
            .apply { isAccessible = true }.get(closed) as BillingManager).billingClient
        closed.dismissNow()
        settle()
        assertEquals(BillingClient.ConnectionState.CLOSED, store.connectionState)

        // The activity's listeners go with it.
        val promoListeners = MM_MarketingPromo::class.java.getDeclaredField("listeners").apply { isAccessible = true }.get(MM_MarketingPromo) as List<*>
        // restart(0) destroys every started activity and replays no start, so the destruction
        // alone must remove the activity from both listener lists.
        assertTrue(activity in promoListeners)
        restart(0)
        settle()
        assertFalse(activity in promoListeners)
        assertEquals(emptyList<Any>(), activity.marketingPromoHelper.listeners)
    }

    @Test
    fun anInAppModalOpensItsButtonsLinkOrJustCloses() {
        returningUser()
        val modal = message(MM_MarketingPromo.MODAL_MESSAGE_NAME, """{"title": {"text": "Radar alerts"},
            "button": {"text": "Read more", "action": "open_url", "action_url": {"url": "https://news.example/alerts"}},
            "button2": {"text": "Later"}}""")
        Ivory_Java.Instance.InAppMessages.Pending = modal
        val activity = launch()
        fun shown() = activity.supportFragmentManager.fragments.filterIsInstance<MarketingModalDialogFragment>().singleOrNull()
        // The left button carries the first button's open_url action: it starts a view intent for
        // its url and closes the modal.
        shown()!!.requireView().requireViewById<View>(R.id.left_button).performClick()
        settle()
        assertEquals("https://news.example/alerts", shadowOf(app).nextStartedActivity.dataString)
        assertNull(shown())

        MM_MarketingPromo.showMarketingModal(activity, modal)
        // The right button has no action: it closes the modal and starts nothing.
        shown()!!.requireView().requireViewById<View>(R.id.right_button).performClick()
        settle()
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(shown())

        // A modal whose JSON cannot be read closes itself.
        MM_MarketingPromo.showMarketingModal(activity, "not json")
        settle()
        assertNull(shown())
    }

    @Test
    fun aPromoWhosePicturesCannotBeFetchedShowsTheirPlaceholders() {
        returningUser()
        val activity = launch()
        MM_MarketingPromo.showMarketingPromo(activity, """{"title": {"text": "Go Premium"},
            "header": {"image": {"url": "https://promo.test/header.png", "width": 2, "height": 1}},
            "features": [{"image": {"url": "https://promo.test/feature.png"}, "title": "No ads"}]}""")
        settle()
        val promo = activity.supportFragmentManager.fragments.filterIsInstance<MarketingPromoDialogFragment>().single()
        val pictures = listOf(R.id.header_image, R.id.image_view).map { promo.requireView().requireViewById<ImageView>(it) }
        // There is no network here: Glide's requests end failed, on its threads, then on the main looper.
        val requests = pictures.map { it.getTag(GlideR.id.glide_custom_view_target_tag) as Request }
        // Waits at most 20 seconds of wall time for both requests to stop running, settling on
        // each round, so a stuck request fails the checks below instead of hanging.
        val deadline = System.currentTimeMillis() + 20_000
        while (requests.any { it.isRunning } && System.currentTimeMillis() < deadline) settle()

        assertTrue(promo.dialog!!.isShowing)
        for ((picture, request) in pictures.zip(requests)) {
            // A failed request is neither running, complete nor cleared; the dialog stays up, each
            // picture has no drawable and keeps the placeholder colour as background.
            assertFalse(request.isRunning || request.isComplete || request.isCleared)
            assertNull(picture.drawable)
            assertEquals(activity.getColor(R.color.mm_marketing_promo_image_placeholder), (picture.background as ColorDrawable).color)
        }
    }

    @Test
    fun theSavedMapConfigIsAppliedAtStart() {
        returningUser()
        runBlocking {
            // Written before launch, so the map must take this config on its first start.
            app.component.mapConfigRepository.get().dataProvider
                .writeMapConfig(MapConfigData("SATELLITE", listOf("LIGHTNING"), "DARK", 0.4f, true, false, false, false))
        }
        val b = map(launch()).binding!!
        assertEquals("Satellite", b.mapView.wsiMap.activeRasterLayer.name)
        assertEquals(WSIMapType.DARK, b.mapView.wsiMap.mapType)
        assertEquals("Satellite", b.titleText.text.toString())
        assertTrue(b.logoImage.isVisible)
        assertEquals(R.drawable.legend_satellite, shadowOf(b.logoImage.drawable).createdFromResId)
        assertNull(b.logoImage.background)
        // The lightning overlay is on: a tap on its feature opens a callout.
        val center = b.mapView.wsiMap.mapRegion.center
        // A lightning feature is placed at the map's centre; the click then opens one callout in
        // the overlay view.
        b.mapView.wsiMap.allGeoOverlays.first { it.name == "Lightning" }.addFeature("Strike", center.latitude, center.longitude)
        b.mapView.performClick()
        assertEquals(1, b.overlayView.childCount)
    }

    @Test
    fun playLoopsTheLastHourForAFreeUserAndCountsTheCoreAction() {
        val activity = launchToTheMap()
        val map = map(activity)
        val b = map.binding!!
        b.playButton.performClick()
        // A free user's loop: the last hour, a frame every 15 minutes.
        assertEquals(5, map.totalPlaySteps)
        val first = b.dateText.text
        settle()
        assertTrue(b.timelineSeekBar.progress > 0)
        // One settle moves the loop one frame, 15 minutes on; minutes() also handles a step past
        // midnight.
        assertEquals(15L, minutes(first, b.dateText.text))
        assertEquals(1L, activity.getSharedPreferences("data", 0).getLong("coreActionsCount", 0))
        assertTrue("past_weather_play" in events())

        b.playButton.performClick()
        // Stopping sets the seek bar to 100, and the shown time no longer moves while settling.
        assertEquals(100, b.timelineSeekBar.progress)
        val paused = b.dateText.text
        settle()
        assertEquals(paused, b.dateText.text)
    }

    @Test
    fun aSubscriberLoopsSixHoursAheadTooWithNoUpgradeButtons() {
        returningUser()
        val controller = start()
        Ivory_Java.Instance.SURUS.bundledProduct = true
        // The map takes the subscription when it is next made, as after a rotation.
        rotate(controller)
        settle()
        val map = map(controller.get())
        map.binding!!.playButton.performClick()
        // 29 steps are 7 hours at four frames an hour plus the starting frame: the past hour and
        // six hours ahead, 7 × 4 + 1 = 29.
        assertEquals(29, map.totalPlaySteps)
        // A subscriber sees neither the upgrade (retry) button nor the premium (share) button.
        assertFalse(map.binding!!.retryButton.isVisible)
        assertFalse(map.binding!!.shareButton.isVisible)
        assertTrue("future_and_past_weather_play" in events())
    }

    @Test
    fun scrubbingTheTimelineShowsThePickedFrameAndItsTime() {
        returningUser()
        val b = map(launch()).binding!!
        drag(b.timelineSeekBar, 1f)
        val newest = b.dateText.text
        drag(b.timelineSeekBar, 0f)
        // The full drag to 0 shows a time 60 minutes before the newest frame, the free user's
        // one-hour range.
        assertEquals(60L, minutes(b.dateText.text, newest))
        assertEquals(0, b.timelineSeekBar.progress)
        assertTrue("timeline_slider_move" in events())
    }

    @Test
    fun thePremiumButtonOpensThePaywallAndTheUpgradeButtonCountsAsTheTimelinePath() {
        val activity = launchToTheMap()
        // The share button is the premium button here, and it also opens the paywall.
        map(activity).binding!!.shareButton.performClick()
        settle()
        assertTrue(SubscriptionFragment.isShowing(activity.supportFragmentManager))
        activity.supportFragmentManager.popBackStackImmediate()
        openPaywall(activity)
        // Opening the paywall from the upgrade button logs the timeline path's event.
        assertTrue("timeline_slider_to_sub_screen" in events())
    }

    @Test
    fun myLocationMovesTheMapToTheDeviceAndItsChipOpensTheForecast() {
        returningUser()
        deviceAt(47.61, -122.33)
        val activity = launch()
        val b = map(activity).binding!!
        // Before the compass is used the chip is hidden; moving to the device shows it with a
        // whole-degree temperature, possibly negative, and an icon.
        assertFalse(b.timelineContainer.isVisible)
        b.compassButton.performClick()
        settle()
        assertEquals(WLatLng(47.61, -122.33), b.mapView.wsiMap.mapRegion.center)
        assertTrue(b.timelineContainer.isVisible)
        assertTrue(Regex("-?\\d+°").matches(b.timeText.text))
        assertNotNull(b.iconImage.drawable)

        // Tapping the chip opens the forecast for the device's latitude.
        b.timelineContainer.performClick()
        settle()
        val forecast = activity.supportFragmentManager.findFragmentByTag("ForecastFragment") as ForecastFragment
        assertEquals(47.61, forecast.requireArguments().getDouble("lat"), 0.0)
    }

    @Test
    fun aNewUserIsAskedForLocationAfterOnboardingAndTheMapGoesThere() {
        deviceAt(51.5, -0.12)
        // Denied first so the app has to ask after onboarding.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val activity = launch()
        // Finishing onboarding with its Start button leads to the location request.
        tap(activity, "Start")
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in asked.requestedPermissions)
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        // An IntArray of zeros answers every permission as PackageManager.PERMISSION_GRANTED,
        // which is 0.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        settle()
        assertEquals(WLatLng(51.5, -0.12), map(activity).binding!!.mapView.wsiMap.mapRegion.center)
        // Then comes the upgrade prompt of the app's first open.
        assertTrue(SubscriptionFragment.isShowing(activity.supportFragmentManager))
    }

    @Test
    fun theMapStartsWhereItWasLeft() {
        returningUser()
        deviceAt(47.61, -122.33)
        val first = start()
        map(first.get()).binding!!.compassButton.performClick()
        settle()
        // The first activity is destroyed and dropped from started, so tearDown does not destroy
        // it a second time.
        first.pause().stop().destroy()
        started -= first
        val second = launch()
        // The second launch, with no compass tap, starts at the centre the first one left.
        assertEquals(WLatLng(47.61, -122.33), map(second).binding!!.mapView.wsiMap.mapRegion.center)
    }

    @Test
    fun aLongPressOnTheMapOpensTheForecastThere() {
        val activity = launchToTheMap()
        val b = map(activity).binding!!
        val center = b.mapView.wsiMap.mapRegion.center
        // A long press opens the forecast at the map's centre, matched to within 1e-9 of a degree.
        b.mapView.performLongClick()
        settle()
        val forecast = activity.supportFragmentManager.findFragmentByTag("ForecastFragment") as ForecastFragment
        assertEquals(center.latitude, forecast.requireArguments().getDouble("lat"), 1e-9)
        assertTrue("hold_finger_on_map" in events())
    }

    @Test
    fun eachMapButtonOpensItsScreenOrHidesTheControls() {
        val activity = launchToTheMap()
        val fragments = activity.supportFragmentManager
        val b = map(activity).binding!!
        // Each button must open its screen as the top fragment in R.id.container; popping it
        // returns to the map before the next button.
        mapOf(
            b.layersButton to LayersFragment::class.java,
            b.settingsButton to SettingsFragment::class.java,
            b.dividerView to SavedLocationsFragment::class.java,
            b.zoomInButton to SearchLocationFragment::class.java,
        ).forEach { (button, screen) ->
            button.performClick()
            settle()
            assertEquals(screen, fragments.fragments.last()::class.java)
            assertEquals(R.id.container, fragments.fragments.last().id)
            fragments.popBackStackImmediate()
        }
        // The last click event is the search icon's, the last button in mapOf's insertion order.
        assertEquals("click_search_icon", events().last { it.startsWith("click") })

        // The zoom-out button toggles the map controls: hidden after the first click and shown
        // after the second, while it stays visible itself.
        b.zoomOutButton.performClick()
        assertFalse(b.titleText.isVisible || b.timelineSeekBar.isVisible || b.layersButton.isVisible)
        assertTrue(b.zoomOutButton.isVisible)
        settle()
        b.zoomOutButton.performClick()
        assertTrue(b.titleText.isVisible && b.timelineSeekBar.isVisible && b.layersButton.isVisible)
    }

    @Test
    fun anOverlayPickedOnTheLayersScreenShowsACalloutForItsFeatureTapped() {
        val activity = launchToTheMap()
        val b = map(activity).binding!!
        val center = b.mapView.wsiMap.mapRegion.center
        // The overlays' features, as the map's data servers would send them: one at the centre each.
        b.mapView.wsiMap.allGeoOverlays.forEach { it.addFeature("${it.name} here", center.latitude, center.longitude) }
        b.mapView.performClick()
        settle()
        // No overlay is on yet, so a tap opens no callout even with features at the centre.
        assertEquals(0, b.overlayView.childCount)

        openLayers(activity)
        tap(activity, "Lightning")
        activity.supportFragmentManager.popBackStackImmediate()
        b.mapView.performClick()
        settle()
        val callout = b.overlayView.getChildAt(0) as ViewGroup
        assertEquals(1, b.overlayView.childCount)
        // The callout lists one text per feature, only from the picked Lightning overlay.
        assertEquals(listOf("Lightning here"), (0 until callout.childCount).map { (callout.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun theLayersScreenShowsAPickedLayerAndRefusesALockedOneToAFreeUser() {
        val activity = launchToTheMap()
        val b = openLayers(activity)
        tap(activity, "Satellite")
        assertEquals("Satellite", b.mapView.wsiMap.activeRasterLayer.name)
        assertEquals("Satellite", b.titleText.text.toString())

        // Snowfall is locked for a free user: the paywall opens and the active layer stays
        // Satellite.
        tap(activity, "Snowfall")
        // The paywall opens over the Layers screen.
        val holder = activity.requireViewById<ViewGroup>(R.id.container)
        // The paywall's view is the container's last child, so it is drawn over the Layers screen.
        assertEquals(activity.supportFragmentManager.findFragmentByTag("SubscriptionFragment")!!.view, holder.getChildAt(holder.childCount - 1))
        assertEquals("Satellite", b.mapView.wsiMap.activeRasterLayer.name)
    }

    @Test
    fun aSubscriberTakesALockedLayer() {
        val activity = launchToTheMap()
        Ivory_Java.Instance.SURUS.bundledProduct = true
        val b = openLayers(activity)
        tap(activity, "Snowfall")
        assertEquals("Snowfall", b.mapView.wsiMap.activeRasterLayer.name)
    }

    @Test
    fun mapSettingsOnTheLayersScreenAreSavedAndShownOnTheMap() {
        val activity = launchToTheMap()
        val b = openLayers(activity)
        // MORE reveals the further settings; the slider is then set to 0.25 through its
        // SetProgress semantics action.
        tap(activity, "MORE")
        tap(activity, "Dark")
        tap(activity, "Show radar legend background")
        nodes(activity.window.decorView).first { SemanticsActions.SetProgress in it.config }
            .config[SemanticsActions.SetProgress].action!!(0.25f)
        settle()
        tap(activity, "Show map legend")
        activity.supportFragmentManager.popBackStackImmediate()
        settle()

        val saved = runBlocking { app.component.mapConfigRepository.get().fetchMapConfig() }
        // The transparency is compared within 0.01 to allow for rounding in the slider.
        assertEquals(0.25f, saved.layerTransparency, 0.01f)
        assertFalse(saved.showRadarLegendBackground)
        assertEquals(WSIMapType.DARK, b.mapView.wsiMap.mapType)
        // The toggled map legend hides the logo on the map.
        assertFalse(b.logoImage.isVisible)
    }

    @Test
    fun aTwentyFourHourClockChosenBeforeShowsFromTheStart() {
        returningUser()
        val preferences = app.component.preferencesRepository.get()
        // The saved preferences are copied with only the time format changed, before the launch.
        runBlocking { preferences.save(preferences.fetchPrefs().copy(timeFormat = TimeFormat.F_24_HOURS)) }
        val b = map(launch()).binding!!
        // Two digits, a colon and two digits: a 24-hour time with no AM or PM.
        assertTrue(Regex("\\d\\d:\\d\\d").matches(b.dateText.text))
    }

    @Test
    fun aRecreatedActivityKeepsOneMapScreen() {
        returningUser()
        val controller = start()
        // Rotation recreates the activity, and the restored fragment state must not add a second
        // MapFragment.
        rotate(controller)
        settle()
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is MapFragment })
    }
}
