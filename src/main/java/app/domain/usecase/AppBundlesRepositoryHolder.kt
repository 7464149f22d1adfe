/*
 * Wraps the promo repository so it can be passed around as its own dependency type.
 */
package app.domain.usecase

import app.repository.PromoDependencies

class AppBundlesRepositoryHolder(
    val repository: PromoDependencies,
)
