package app.domain.usecase

import app.repository.MapConfigRepository

/**
 * The "save map config" use case: callers write through the repository's data provider.
 */
class DailyForecastHolder(
    val repository: MapConfigRepository,
)
