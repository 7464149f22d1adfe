/*
 * Returns the MapConfig fetched by MapConfigRepository; invoke lets callers run the use case as a
 * function and delegates to fetchCurrentForecast.
 */
package app.domain.usecase

import app.repository.MapConfigRepository
import app.weather.map.MapConfig

class FetchCurrentForecastUseCase(
    private val repository: MapConfigRepository,
) {

    suspend fun fetchCurrentForecast(): MapConfig {
        return repository.fetchMapConfig()
    }

    suspend operator fun invoke(): MapConfig = fetchCurrentForecast()
}
