/*
 * Holds the promo repository and subscription analytics together, so activation code receives both
 * through one object.
 */
package app.domain.usecase

import app.repository.PromoDependencies

class ActivationDeps(
    val repository: PromoDependencies,
    val analytics: SubscriptionAnalytics,
)
