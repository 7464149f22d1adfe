/*
 * Holds one SDK list row: id, name, optional description and consent state.
 */
package com.lansano.otpublishers.headless.UI.DataModels

internal data class SDKItem(
    val id: String,
    val name: String,
    val description: String?,
    val consentState: g_2
)
