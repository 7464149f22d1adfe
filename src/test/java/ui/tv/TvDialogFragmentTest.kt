/*
 * Drives the consent TV dialog inside a Robolectric FragmentActivity, with consent JSON written
 * into the SDK's shared preferences before each test. The show helper sets the starting page and
 * an event handler that appends everything it receives to events. It then adds the dialog and runs
 * the main looper until idle. The tap helper finds the first TextView with the given text by a
 * depth-first walk of the dialog's view, clicks it and idles again, so the click's work finishes
 * before the next check. Tests then check the screen number, stored consents, event types in
 * arrival order, and whether the dialog is still added.
 */
package ui.tv

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.google.android.material.snackbar.Snackbar
import com.lansano.otpublishers.headless.Internal.Event.a_2
import com.lansano.otpublishers.headless.Internal.Event.b
import com.lansano.otpublishers.headless.Internal.syncnotif.d_2
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

import db.OtPreferenceStore

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The consent SDK's TV dialog shown with stand-in consent data: banner, preference centre with
 * its purpose list, vendor list, settings switch, going back and the closing buttons.
 */
@RunWith(RobolectricTestRunner::class)
class TvDialogFragmentTest {

    /**
     * JUnit creates a new instance for every test, so each test gets its own activity and its own
     * empty event list.
     */
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    private val activity get() = controller.get()
    private val events = mutableListOf<b>()

    @Before
    fun setUp() {
        // commit, unlike apply, finishes the write before returning, so the data is in place
        // before any test shows the dialog.
        activity.getSharedPreferences(OTPublishersHeadlessSDK.PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString("OT_CONSENT_DATA", """{"Banner":{"Text":"We use cookies"},
                "Groups":[{"Name":"Performance"}],"Vendors":[{"Id":"v1","Name":"Vendor One"}]}""")
            .commit()
    }

    /**
     * currentPage is set before show, so the dialog starts on that page. The handler appends
     * events in the order they arrive.
     */
    private fun show(page: Int): TvDialogFragment = TvDialogFragment().apply {
        currentPage = page
        eventHandler = a_2 { events += it }
        show(controller.get().supportFragmentManager, "tv")
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Children are searched in order and depth-first, so if a label appears more than once, the
     * earliest view in the tree is chosen.
     */
    private fun View.find(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    /**
     * When no view shows the text, the !! fails with a NullPointerException, which also asserts
     * that the label is present.
     */
    private fun TvDialogFragment.tap(text: String) {
        requireView().find(text)!!.performClick()
        idle()
    }

    @Test
    fun bannerPreferenceCentreAndVendorListActThenAllowAllSavesAndCloses() {
        val dialog = show(0)
        assertTrue(dialog.requireView().find("We use cookies") != null)

        // Settings on the banner leads to screen 1. Tapping the group there stores its consent as
        // true in the shared preference store.
        dialog.tap("Settings")
        assertEquals(1, dialog.currentScreen)
        dialog.tap("Performance")
        assertEquals(true, OtPreferenceStore.getInstance().groupConsents["Performance"])

        // The vendor list is screen 3. By the time Back from it returns, exactly events 12 and 13
        // have arrived and the dialog is still added.
        dialog.tap("Vendors")
        assertEquals(3, dialog.currentScreen)
        dialog.tap("Vendor One")
        assertEquals(true, dialog.sdk.otVendorUtils.consents["v1"])
        dialog.tap("Back")
        assertEquals(listOf(12, 13), events.map { it.type })
        assertTrue(dialog.isAdded)

        // Allow All removes the dialog at once, but the third event and the saved interaction may
        // arrive after the tap returns, so the loop below waits for them.
        dialog.tap("Allow All")
        assertFalse(dialog.isAdded)
        val prefs = activity.getSharedPreferences(OTPublishersHeadlessSDK.PREFERENCES, Context.MODE_PRIVATE)
        val deadline = System.currentTimeMillis() + 5000
        // Polls every 10 ms for at most five seconds. If the event never comes, the assertions
        // below fail instead of the test hanging.
        while (events.size < 3 && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals("Preference Center - Allow All", prefs.getString("OT_CONSENT_INTERACTION", null))
        assertEquals(8, events.last().type)
    }

    @Test
    fun settingsSwitchAndResumeThenBackClosesAPreferenceCentreOpenedAlone() {
        // Starts directly on the preference centre, screen 1, with no banner before it.
        val dialog = show(1)
        val row = dialog.requireView().find("Performance")!!
        // In touch mode, requestFocus fails on a view that is not focusable in touch mode, so
        // without this line the focus check below would always fail.
        row.isFocusableInTouchMode = true
        row.requestFocus()
        // The consent is changed outside the dialog, so the pause and resume must refresh the
        // row's checked state from the store while the row keeps its focus.
        OtPreferenceStore.getInstance().groupConsents["Performance"] = true
        controller.pause().resume()
        idle()
        assertTrue((row as CompoundButton).isChecked)
        assertTrue(row.isFocused)

        dialog.tap("Settings")
        dialog.tap("Allow personalised content")
        // The settings screen is the last child fragment added, and one tap on its switch leaves
        // toggleState at 1.
        val settings = dialog.childFragmentManager.fragments.last() as TvSettingsFragment
        assertEquals(1, settings.toggleState)
        // Closing from the settings screen returns to the preference centre rather than dismissing
        // the dialog.
        dialog.handleClose()
        idle()
        assertEquals(1, dialog.currentScreen)

        // Back on a preference centre that was opened first closes the whole dialog, and the last
        // event carries the close interaction text.
        dialog.tap("Back")
        assertEquals(listOf(26, 6, 17), events.map { it.type })
        assertEquals("Preference Center - Close", events.last().d)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun syncNoticeDismissesItsSnackbarAndRemembersIt() {
        // LENGTH_INDEFINITE keeps the snackbar up until something dismisses it, so only the click
        // below can hide it.
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val snackbar = Snackbar.make(view, "Consent synced", Snackbar.LENGTH_INDEFINITE).also { it.show() }
        idle()
        val notice = d_2()
        // Snackbar showing and dismissing go through handlers on the main looper, so the looper is
        // idled before isShownOrQueued is checked.
        com.lansano.otpublishers.headless.Internal.syncnotif.a_2(0, notice, snackbar).onClick(view)
        idle()
        assertTrue(notice.a)
        assertFalse(snackbar.isShownOrQueued)
    }
}
