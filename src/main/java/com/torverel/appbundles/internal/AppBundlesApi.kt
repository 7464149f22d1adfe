/*
 * Builds one Retrofit client with Gson conversion and issues the bundles request with the stored
 * API key and a bearer token. The base URL is read once, when the object first initializes, so
 * later staging changes do not reach this client.
 */
package com.torverel.appbundles.internal

import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object AppBundlesApi {
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(AppBundlesData.baseURL)
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()

    private val service: AppBundlesService = retrofit.create(AppBundlesService::class.java)

    fun bundles(): Call<List<Product>> {
        // Reading apiKey needs AppBundlesData.initialize first, and a missing key throws
        // IllegalStateException before any request is built.
        val apiKey = AppBundlesData.apiKey
            ?: throw IllegalStateException("null apiKey")
        val authToken = "Bearer ${AppBundlesData.authToken}"
        return service.bundles(apiKey = apiKey, auth = authToken)
    }
}
