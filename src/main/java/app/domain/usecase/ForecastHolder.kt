/*
 * Wraps the forecast repository so it can be passed around as one dependency.
 */
package app.domain.usecase

import app.repository.ForecastRepository

class ForecastHolder(
    val forecastRepository: ForecastRepository,
)
