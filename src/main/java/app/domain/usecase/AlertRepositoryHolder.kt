/*
 * Holds a RepositoryMarker privately and exposes no member that uses it.
 */
package app.domain.usecase

import app.repository.RepositoryMarker

class AlertRepositoryHolder(
    private val repository: RepositoryMarker,
)
