/*
 * Opens a link in a viewing app, starting from any context.
 */
package io.torverel.marketing.promo.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens [url] in the browser (any app that views it). Nothing happens when no app can.
 */
fun openInBrowser(context: Context, url: String) {
    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an activity, such as the
    // application context.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
    }
}
