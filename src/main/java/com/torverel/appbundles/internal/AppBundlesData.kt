/*
 * Persists app bundles settings and session values in a private SharedPreferences file, with each
 * property reading and writing prefs directly. initialize must run first, because every property
 * except isStaging and baseURL touches the lateinit prefs and throws before then. Writes use
 * apply, so they reach disk asynchronously but later reads see them at once.
 */
package com.torverel.appbundles.internal

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal object AppBundlesData {
    private const val PREFS_NAME = "appBundles"
    private const val AUTH_TOKEN = "authToken"
    private const val API_KEY = "apiKey"
    private const val ACTIVE_SUBSCRIPTION = "activeSubscription"
    private const val LOGIN_SCREEN_HEADER_COLOR = "loginScreenHeaderColor"
    private const val PRODUCT_NAME = "productNames"

    private lateinit var sharedPrefs: SharedPreferences
    private val gson = Gson()
    private val listType: Type = object : TypeToken<List<Product>>() {}.getType()

    var isStaging = false

    /**
     * A system property overrides the staging switch, and isStaging is consulted only when that
     * property is unset.
     */
    val baseURL: String
        get() = System.getProperty("appbundles.api.url")
            ?: if (isStaging) "https://preview.backend.example" else "https://backend.example"

    var apiKey: String?
        get() = sharedPrefs.getString(API_KEY, null)
        set(value) = sharedPrefs.edit().putString(API_KEY, value).apply()

    var authToken: String?
        get() = sharedPrefs.getString(AUTH_TOKEN, null)
        set(value) = sharedPrefs.edit().putString(AUTH_TOKEN, value).apply()

    /**
     * Stored as a Gson JSON array; setting null writes the JSON text null, which reads back as
     * null.
     */
    var currentSubscriptions: List<Product>?
        get() = sharedPrefs.getString(ACTIVE_SUBSCRIPTION, null)?.let { gson.fromJson(it, listType) }
        set(value) {
            val jsonStr = gson.toJson(value, listType)
            sharedPrefs.edit().putString(ACTIVE_SUBSCRIPTION, jsonStr).apply()
        }

    /**
     * Defaults to white when no colour has been stored.
     */
    var loginScreenHeaderColor: Int
        get() = sharedPrefs.getInt(LOGIN_SCREEN_HEADER_COLOR, Color.WHITE)
        set(value) = sharedPrefs.edit().putInt(LOGIN_SCREEN_HEADER_COLOR, value).apply()

    /**
     * Stored as one comma-joined string, so [a, b] is saved as "a,b". A name containing a comma
     * reads back as two names, and an empty list reads back as a list holding one empty string.
     */
    var productNames: List<String>?
        get() = sharedPrefs.getString(PRODUCT_NAME, null)?.split(",")
        set(value) = sharedPrefs.edit().putString(PRODUCT_NAME, value?.joinToString(",")).apply()

    fun initialize(context: Context, isStaging: Boolean = false) {
        sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        this.isStaging = isStaging
    }
}
