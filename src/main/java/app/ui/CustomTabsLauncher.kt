/*
 * Opens a URL in a Custom Tab with a fixed toolbar color and sharing turned off. If that fails, it
 * falls back to a chooser of apps that handle ACTION_VIEW. If neither launch finds an activity,
 * the call quietly does nothing.
 */
package app.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper

fun FragmentContextWrapper.openCustomTab(url: String) {
    try {
        val params = CustomTabColorSchemeParams.Builder().setToolbarColor(Color.parseColor("#0C416F")).build()

        val intent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(params)
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .build()

        // launchUrl throws ActivityNotFoundException when no app can show the tab, which sends
        // control to the fallback below.
        intent.launchUrl(this, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val chooser = Intent.createChooser(intent, "")
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(chooser)
        } catch (ignored: ActivityNotFoundException) {
        }
    }
}
