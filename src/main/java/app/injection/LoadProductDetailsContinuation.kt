package app.injection

internal suspend fun MainActivityViewModel.loadProductDetails(sku: String) {
    // Failures are only printed; the caller never sees the exception and always gets Unit.
    try {
        // Attempt to fetch subscription details for the provided SKU
        fetchSubscriptionDetails.repository.fetchSubscriptionDetails(sku)
    } catch (exception: Exception) {
        // Handle any exceptions that occur during subscription details fetching
        exception.printStackTrace()
    }
}
