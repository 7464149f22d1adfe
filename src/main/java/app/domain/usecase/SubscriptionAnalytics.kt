package app.domain.usecase

import app.repository.AnalyticsLogger

/**
 * Pairs the analytics repository with the subscriber check used for events.
 */
class SubscriptionAnalytics(
    val repository: AnalyticsLogger,
    val isSubscriber: SubscriberChecker,
) {
    /** The same logger, under the names the screens use for it. */
    val tracker: AnalyticsLogger get() = repository
    val logger: AnalyticsLogger get() = repository
}
