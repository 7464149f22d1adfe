package com.lansano.otpublishers.headless.UI.DataModels

/**
 * Encapsulates data for a Vendor list item/cell.
 *
 * @param id the unique string identifier for the item
 * @param name the name of the vendor
 * @param consentState the current consent state of the vendor
 */
data class VendorItem(
   val id: String,
   val name: String,
   var consentState: j_2
)
