package app.domain.usecase

import app.repository.AppBundlesRepository

/**
 * Bundles the App Bundles repository and subscription analytics passed to activation.
 */
class ActivationDeps(
    val repository: AppBundlesRepository,
    val analytics: SubscriptionAnalytics,
)
