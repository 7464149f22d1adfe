/*
 * Wraps the list of condition items found under the JSON key data.
 */
package com.ixteren.data.provider.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentConditionResponse(
        val data: List<CurrentConditionItem>
)
