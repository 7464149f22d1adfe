package app.domain.usecase

import app.repository.BillingRepository

/**
 * Keeps the repository privately and exposes no members.
 */
class BillingRepositoryHolder(
    private val repository: BillingRepository,
)
