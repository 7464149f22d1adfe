/*
 * Wraps the remote config repository so it can be passed around as one dependency.
 */
package app.domain.usecase

import app.repository.RemoteConfigRepository

class RemoteConfigHolder(
    val remoteConfigRepository: RemoteConfigRepository,
)
