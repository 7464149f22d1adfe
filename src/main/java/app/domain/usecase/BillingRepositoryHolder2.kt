/*
 * Exposes a BillingRepository as a public read-only property, with no logic of its own.
 */
package app.domain.usecase

import app.repository.BillingRepository

class BillingRepositoryHolder2(
    val repository: BillingRepository,
)
