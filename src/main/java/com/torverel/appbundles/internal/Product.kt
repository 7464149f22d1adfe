package com.torverel.appbundles.internal

import s7.c

/**
 * Only expiresTs is nullable and defaults to null; every other field is non-null.
 */
data class Product(
    @c("user_id") val userId: String,
    @c("product_name") val name: String,
    @c("status") val status: Status,
    @c("expires_date") val expiredDate: String,
    @c("expires_ts") val expiresTs: String? = null
)
