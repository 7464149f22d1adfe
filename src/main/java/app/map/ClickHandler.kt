/*
 * Routes view clicks by an integer kind: kind 0 opens the forecast sheet for a map location, and
 * any other kind passes the content-info view, its action and the clicked view to Ad.b.
 */
package app.map

import android.view.View
import forecast.ForecastFragment
import net.pubnative.lite.sdk.models.Ad
import net.pubnative.lite.sdk.models.ContentInfoIconAction
import net.pubnative.lite.sdk.views.PNAPIContentInfoView

/**
 * Shared click listener; [kind] selects the action and how [first] and [second] are read.
 */
class ClickHandler(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException if a kind 0 handler was built with other
                // argument types.
                val fragment = first as MapFragment
                val locationInfo = second as LocationInfo
                ForecastFragment.show(fragment.parentFragmentManager, locationInfo.location)
            }
            else -> Ad.b(first as PNAPIContentInfoView, second as ContentInfoIconAction, v)
        }
    }
}
