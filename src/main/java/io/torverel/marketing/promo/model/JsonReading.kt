/*
 * Provides null-returning readers over org.json that every promo fromJson uses, so an optional key
 * never aborts a parse. intOrNull truncates numbers, so 12.7 reads 12, while the string "12.7"
 * reads null.
 */
package io.torverel.marketing.promo.model

import org.json.JSONArray
import org.json.JSONObject

/**
 * Readers shared by the promo models: a key that is missing, JSON null, or of the wrong kind
 * reads as null, so an optional field never fails the whole parse.
 */
internal fun JSONObject.stringOrNull(key: String): String? =
    if (isNull(key)) null else opt(key)?.toString()

/** Whole numbers, also when written as a string ("12"); anything else reads as null. */
internal fun JSONObject.intOrNull(key: String): Int? =
    when (val value = if (isNull(key)) null else opt(key)) {
        is Number -> value.toInt()
        is String -> value.trim().toIntOrNull()
        else -> null
    }

/**
 * optJSONObject gives null for a missing or non-object value, and read may then reject it too.
 */
internal fun <T> JSONObject.objectOrNull(key: String, read: (JSONObject) -> T?): T? =
    optJSONObject(key)?.let(read)

/** Entries that are not objects, or that [read] rejects, are left out. */
internal fun <T> JSONObject.listOrNull(key: String, read: (JSONObject) -> T?): List<T>? {
    val array: JSONArray = optJSONArray(key) ?: return null
    // An empty array yields an empty list, while a missing key returns null on the line above.
    return (0 until array.length()).mapNotNull { index -> array.optJSONObject(index)?.let(read) }
}
