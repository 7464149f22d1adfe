package com.ixteren.presentation

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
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
import org.robolectric.shadows.ShadowChoreographer
import app.injection.MainActivityViewModel
import app.injection.PurchaseSuccessFunction
import app.subscription.SubscriptionFragment
import app.weather.map.PurchaseRecord
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.Purchase
import com.torverel.ivorysdk.core.Ivory_Java
import org.junit.Assert.assertFalse
import weather.server.WeatherServer
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.R as GlideR
import com.bumptech.glide.request.Request
import com.ixteren.R
import io.torverel.marketing.promo.MM_MarketingPromo
import io.torverel.marketing.promo.ui.MarketingPromoDialogFragment

/** The app started from the manifest's launcher activity, as Android starts it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: WeatherServer
    private val app: WeatherApp get() = ApplicationProvider.getApplicationContext()
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun setUp() {
        server = WeatherServer.start(0)
        System.setProperty("weather.api.url", server.baseUrl())
        // Frames run only as the clock is advanced, so endless animations can't hold the looper.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        // Destroyed, so their Compose screens stop asking for frames after this test.
        started.forEach { it.pause().stop().destroy() }
        server.stop()
        System.clearProperty("weather.api.url")
    }

    private fun launch(deeplink: String? = null) = start(deeplink).get()

    private fun start(deeplink: String? = null): ActivityController<MainActivity> {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        deeplink?.let { intent.putExtra("deeplink", it) }
        return Robolectric.buildActivity(MainActivity::class.java, intent)
            .create().start().postCreate(null).resume().visible().also { started += it; settle() }
    }

    private fun returningUser() = runBlocking { app.component.adHelper.get().setHasSeenOnboarding() }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }

    private fun nodes(view: View): List<SemanticsNode> = when {
        view is ComposeView && view.childCount > 0 -> all((view.getChildAt(0) as RootForTest).semanticsOwner.rootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    @Test
    fun theFirstRunShowsOnboardingOverTheMapAndTheNextRunDoesNot() {
        val first = launch()
        val map = MapFragment.findMapFragment(first.supportFragmentManager)!!
        assertTrue(map.binding!!.mapView.isReady)
        assertEquals("Radar over Satellite", map.binding!!.titleText.text.toString())
        assertNotNull(first.supportFragmentManager.findFragmentByTag("OnboardingFragment"))

        nodes(first.window.decorView)
            .first { SemanticsActions.OnClick in it.config && all(it).any { n -> SemanticsProperties.Text in n.config } }
            .config[SemanticsActions.OnClick].action!!()
        settle()
        assertNull(first.supportFragmentManager.findFragmentByTag("OnboardingFragment"))
        assertTrue(runBlocking { app.component.adHelper.get().hasSeenOnboarding() })

        val second: Activity = launch()
        assertNull((second as MainActivity).supportFragmentManager.findFragmentByTag("OnboardingFragment"))
        assertNotNull(MapFragment.findMapFragment(second.supportFragmentManager)?.binding?.mapView)
    }

    @Test
    fun aDeepLinkOpensItsScreenOnceAndABlockedSchemeNothing() {
        returningUser()
        val activity = launch("weatherradar://radar")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("weatherradar://radar", opened.dataString)
        assertFalse(activity.intent.hasExtra("deeplink"))

        activity.handleDeepLink(Intent().putExtra("deeplink", "trumpet://radar"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun promoEventsReachTheSdkAndAPurchaseTurnsAdsOff() {
        returningUser()
        val activity = launch()
        var heard: String? = null
        Ivory_Java.Instance.Events.AddOneTimeListener(Ivory_Java.SystemEvents.SURUS_USER_REFRESH_Complete) { name, _ -> heard = name }
        activity.emitIvoryEvent(Ivory_Java.SystemEvents.SURUS_USER_REFRESH_Complete.name)
        assertEquals(Ivory_Java.SystemEvents.SURUS_USER_REFRESH_Complete.name, heard)

        // Only this test's own call gives a purchase; the store never does.
        assertFalse(Ivory_Java.Instance.Ads.IsDisabled())
        val model = ViewModelProvider(activity)[MainActivityViewModel::class.java]
        PurchaseSuccessFunction(model)(PurchaseRecord("stormwatch_plus_annual", Purchase("{}", "")))
        settle()
        assertTrue(Ivory_Java.Instance.Ads.IsDisabled())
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
        repeat(2) {
            assertFalse(SubscriptionFragment.isShowing(fragments))
            controller.pause().stop()
            // restart() starts the activity again, as Android does.
            controller.restart().resume()
            settle()
        }
        assertTrue(SubscriptionFragment.isShowing(fragments))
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
        val deadline = System.currentTimeMillis() + 20_000
        while (requests.any { it.isRunning } && System.currentTimeMillis() < deadline) settle()

        assertTrue(promo.dialog!!.isShowing)
        for ((picture, request) in pictures.zip(requests)) {
            assertFalse(request.isRunning || request.isComplete || request.isCleared)
            assertNull(picture.drawable)
            assertEquals(activity.getColor(R.color.mm_marketing_promo_image_placeholder), (picture.background as ColorDrawable).color)
        }
    }
}
