/*
 * Declares the Retrofit bundles call: a POST with the API key as a query parameter and the
 * authorization value as a header, returning a list of Product parsed by the client's converter.
 */
package com.torverel.appbundles.internal

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

internal interface AppBundlesService {
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/api/v1/bundles/get")
    fun bundles(@Query("apiKey") apiKey: String,
                @Header("Authorization") auth: String): Call<List<Product>>
}
