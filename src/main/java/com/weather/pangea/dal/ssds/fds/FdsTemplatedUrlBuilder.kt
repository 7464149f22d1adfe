/*
 * Builds one request URL for a feature-data product by filling placeholders in a URL template. The
 * chained setters store a feature id, request time, tile and extra query parameters, and they can
 * be called in any order. build() reads all of them: it runs a UrlTemplater over the template and
 * then swaps the remaining placeholders by plain string replacement. If the result parses as an
 * HTTP URL, build() appends a fixed tile-size and the extra parameters. Stored values stay in
 * place between builds, so a reused builder keeps earlier settings unless they are set again.
 */
package com.weather.pangea.dal.ssds.fds

import com.weather.pangea.dal.RequestTime
import com.weather.pangea.dal.TemplatedUrlBuilder
import com.weather.pangea.geom.Tile
import com.weather.pangea.internal.Preconditions
import com.weather.pangea.model.product.ProductInfo
import com.weather.pangea.model.product.ProductMetaData

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import templating.UrlTemplater

/**
 * lodOffset is added to the tile zoom to fill {lod}; for example, zoom 5 with lodOffset 1 gives 6.
 */
internal class FdsTemplatedUrlBuilder(productUrl: String, apiKey: String, private val lodOffset: Int,
                                      productInfo: ProductInfo?) : TemplatedUrlBuilder {

    private val productUrl: String
    private val apiKey: String
    private val metaData: ProductMetaData
    /**
     * A repeated key replaces its earlier value. The entries are appended in HashMap iteration
     * order, not in the order they were set.
     */
    private val extraParams = HashMap<String?, String?>()

    private var requestTime: RequestTime? = null
    private var tile: Tile? = null
    /**
     * Defaults to "0" so build() can fill {featureKey} even when setId was never called.
     */
    private var featureId: String? = "0"

    init {
        this.productUrl = Preconditions.checkNotNull(productUrl, "productUrl cannot be null")
        this.apiKey = Preconditions.checkNotNull(apiKey, "apiKey cannot be null")
        Preconditions.checkNotNull(productInfo, "productInfo cannot be null")
        metaData = productInfo!!.getMetaData()
    }

    override fun setId(id: String?): TemplatedUrlBuilder {
        // A null id fails at the !! before the check runs, and an empty id is rejected by
        // checkArgument.
        Preconditions.checkArgument(!id!!.isEmpty(), "id cannot be empty")
        featureId = id
        return this
    }

    override fun setRequestTime(time: RequestTime?): TemplatedUrlBuilder {
        requestTime = time
        return this
    }

    override fun addTemplatedDataUrl(info: ProductInfo?): TemplatedUrlBuilder {
        // This always throws, because this builder only works with the single product given at
        // construction.
        throw UnsupportedOperationException("FDS does not support aggregate calls")
    }

    override fun setTile(tile: Tile?): TemplatedUrlBuilder {
        this.tile = tile
        return this
    }

    override fun setParameter(key: String?, value: String?): TemplatedUrlBuilder {
        extraParams[key] = value
        return this
    }

    override fun build(): String {
        val templater = UrlTemplater(productUrl)
        // The string replacements below act on whatever this call leaves in the URL.
        templater.applyMetaData(metaData, featureId!!, requestTime, tile)
        templater.url = (templater.url as String).replace("{featureKey}", featureId!!)
        templater.url = (templater.url as String).replace("{apiKey}", apiKey)
        templater.replaceTime("{time}", requestTime)
        templater.replaceTime("{validTime}", requestTime)
        // With no tile set, any {x}, {y} and {lod} placeholders stay in the URL unchanged.
        tile?.let {
            templater.url = (templater.url as String).replace("{x}", it.x.toString())
            templater.url = (templater.url as String).replace("{y}", it.y.toString())
            templater.url = (templater.url as String).replace("{lod}", (it.zoom + lodOffset).toString())
        }
        val url = templater.url as String

        // A URL that OkHttp cannot parse is returned as is, without tile-size or the extra
        // parameters.
        val parsed = url.toHttpUrlOrNull() ?: return url

        val newUrl = parsed.newBuilder()
        // addQueryParameter appends rather than replaces, so a tile-size already in the template
        // appears twice.
        newUrl.addQueryParameter("tile-size", "512")
        for ((key, value) in extraParams) {
            // A null key throws here. A null value adds the name with no value.
            newUrl.addQueryParameter(key!!, value)
        }
        return newUrl.build().toString()
    }
}
