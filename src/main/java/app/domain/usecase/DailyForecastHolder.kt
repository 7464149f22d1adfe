package app.domain.usecase

import app.repository.MapConfigRepository

/**
 * Keeps the repository privately and exposes no members.
 */
class DailyForecastHolder(
    private val repository: MapConfigRepository,
)
