package app.domain.usecase

import app.repository.BillingRepository

/**
 * Holds one BillingRepository and adds no behaviour of its own.
 */
class BillingRepositoryHolder(
    val repository: BillingRepository,
)
