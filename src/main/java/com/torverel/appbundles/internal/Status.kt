/*
 * Lists the subscription states a product can be in, each tied by @SerializedName to the lowercase
 * string Gson uses for it in JSON.
 */
package com.torverel.appbundles.internal

import com.google.gson.annotations.SerializedName

enum class Status {
    @SerializedName("trialing") TRIALING,
    @SerializedName("active") ACTIVE,
    @SerializedName("incomplete") INCOMPLETE,
    @SerializedName("incomplete_expired") INCOMPLETE_EXPIRED,
    @SerializedName("past_due") PAST_DUE,
    @SerializedName("canceled") CANCELED,
    @SerializedName("unpaid") UNPAID,
    @SerializedName("unknown") UNKNOWN
}
