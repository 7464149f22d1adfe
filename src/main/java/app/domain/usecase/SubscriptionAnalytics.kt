package app.domain.usecase

import app.repository.AnalyticsRepository

/**
 * Pairs the analytics repository with the subscriber check used for events.
 */
class SubscriptionAnalytics(
    val repository: AnalyticsRepository,
    val isSubscriber: SubscriberChecker,
)
