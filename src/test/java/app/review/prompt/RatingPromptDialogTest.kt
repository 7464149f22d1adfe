/*
 * Drives RatingPromptDialog in a Robolectric activity. show adds the dialog under the tag
 * "ratingPrompt" and runs the main looper so its view exists, and tap clicks a view by id and runs
 * the looper again. A tracker records event names in order, so tests can assert the exact events.
 * The last test checks ReviewPrompt, the completion listener that launches the review flow only
 * while its activity is alive.
 */
package app.review.prompt

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View

import androidx.fragment.app.FragmentActivity

import app.review.ReviewPrompt
import app.review.SharedState

import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.testing.FakeReviewManager

import com.ixteren.R

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import review.AppInfo
import review.analytics.ReviewAnalytics

/**
 * The pre-prompt as the map screen shows it: four or more stars send the user to the store and
 * stop further prompts, fewer only close it, and a rotation is not another showing.
 */
@RunWith(RobolectricTestRunner::class)
class RatingPromptDialogTest {

    private val events = mutableListOf<String>()
    /**
     * setup() takes the activity through create, start and resume, so a dialog can be shown at
     * once.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()

    @Before
    fun setUp() {
        // SharedState outlives each test, so all three fields are set afresh here.
        SharedState.app = AppInfo("Weather Radar")
        SharedState.analytics = ReviewAnalytics(object : ReviewAnalytics.Tracker {
            override fun trackEvent(name: String, params: Bundle?) {
                events += name
            }
        })
        SharedState.config = null
    }

    private fun show(): RatingPromptDialog {
        val dialog = RatingPromptDialog().apply {
            style = RatingPromptStyle(Color.WHITE, Color.BLACK, 2131231527, Color.BLACK, Color.parseColor("#797979"), 8)
        }
        dialog.show(controller.get().supportFragmentManager, "ratingPrompt")
        // Running queued main-thread work commits the show transaction, so the dialog's view
        // exists before any tap.
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    private fun tap(dialog: RatingPromptDialog, id: Int) {
        // !! makes a missing view id fail the test at once.
        dialog.requireView().findViewById<View>(id)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val prefs get() = controller.get().getSharedPreferences("data", Context.MODE_PRIVATE)

    @Test
    fun fourStarsOpenTheStoreAndStopPrompting() {
        tap(show(), R.id.rating_star_4)

        // Four stars start an activity with a market URI and set hasTappedRate, the flag that
        // stops later prompts.
        assertEquals("market://details?id=com.ixteren", shadowOf(controller.get()).nextStartedActivity.dataString)
        assertTrue(prefs.getBoolean("hasTappedRate", false))
        assertTrue("pre_prompt_4_star_tapped" in events)
        // The dialog dismisses itself, leaving no fragment under its tag.
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("ratingPrompt"))
    }

    @Test
    fun threeStarsOnlyClose() {
        tap(show(), R.id.rating_star_3)

        assertNull(shadowOf(controller.get()).nextStartedActivity)
        assertFalse(prefs.getBoolean("hasTappedRate", false))
        // Exact order: displayed on show, then the star tap, then close.
        assertEquals(listOf("pre_prompt_displayed", "pre_prompt_3_star_tapped", "pre_prompt_close"), events)
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("ratingPrompt"))
    }

    @Test
    fun rotationIsNotAnotherShowing() {
        show()
        // Recreating the activity restores the dialog. The show count stays 1 and no second
        // displayed event is sent, so restoring is not counted as showing.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, prefs.getInt("prePromptShowCount", 0))
        assertEquals(listOf("pre_prompt_displayed"), events)
    }

    @Test
    fun aGrantedReviewRequestLaunchesTheReviewFlowWhileTheActivityLives() {
        val launched = mutableListOf<ReviewInfo>()
        // The subclass records each launch and keeps FakeReviewManager's own behaviour.
        val manager = object : FakeReviewManager(controller.get()) {
            override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> =
                super.launchReviewFlow(activity, reviewInfo).also { launched += reviewInfo }
        }
        manager.requestReviewFlow().addOnCompleteListener(ReviewPrompt(controller.get(), manager))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, launched.size)

        // After finish, the request still completes, but ReviewPrompt launches nothing, so the
        // count stays 1.
        controller.get().finish()
        manager.requestReviewFlow().addOnCompleteListener(ReviewPrompt(controller.get(), manager))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, launched.size)
    }
}
