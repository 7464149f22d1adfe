/*
 * Holds one product record that Gson reads from snake_case JSON: its user id, its name, its
 * subscription Status, its expiry date and an optional expiry timestamp.
 */
package com.torverel.appbundles.internal

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("user_id") val userId: String,
    @SerializedName("product_name") val name: String,
    @SerializedName("status") val status: Status,
    @SerializedName("expires_date") val expiredDate: String,
    @SerializedName("expires_ts") val expiresTs: String? = null
)
