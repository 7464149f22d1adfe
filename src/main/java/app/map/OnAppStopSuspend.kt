/*
 * Stores a location's latitude and longitude as the initial location, reaching through the view
 * model's save use case to its repository's prefs data source.
 */
package app.map

import app.weather.map.Location
import com.ixteren.data.provider.prefs.InitialLocationData
import kotlinx.coroutines.withContext

class OnAppStopSuspend(private val viewModel: MapViewModel, private val location: Location) {
    suspend operator fun invoke() {
        // The use case is never invoked; only its repository is taken.
        val repository = viewModel.saveInitialLocationUseCase.repository
        val data = InitialLocationData(
            location.latitude,
            location.longitude
        )
        val dataSource = repository.prefsDataSource
        // The write runs on the data source's own dispatcher
        withContext(dataSource.dispatcher.io()) {
            dataSource.saveInitialLocation(data)
        }
    }
}
