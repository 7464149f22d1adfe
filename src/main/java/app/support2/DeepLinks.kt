/*
 * Turns a deep-link string into a view intent, returning null for blocked schemes.
 */
package app.support2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

object DeepLinks {

    val blockedSchemes = listOf("trumpet")

    fun deeplinkIntent(context: Context, deeplink: String): Intent? {
        val dlUri = Uri.parse(deeplink) ?: return null

        // The match is exact and case-sensitive, and a link with no scheme is not blocked.
        if (dlUri.scheme in blockedSchemes) return null

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        // Starting an activity from a non-activity context needs a new task
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent
    }

}
