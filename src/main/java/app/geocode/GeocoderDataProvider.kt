package app.geocode

import android.content.Context
import android.location.Geocoder
import app.ui.ScopeProvider
import java.util.Locale

class GeocoderDataProvider(
    context: Context,
    val dispatcher: ScopeProvider,
) {
    /**
     * The locale is read once here, so a later locale change does not affect this geocoder.
     */
    val geocoder = Geocoder(context, Locale.getDefault())
}
