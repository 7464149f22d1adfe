/*
 * Builds tile-server URLs from templates in which each query parameter is a column and its value
 * is a placeholder such as {x}. Each loaded template adds one row to a Table. Every setter writes
 * into the newest row, so a template should be added before the values meant for it. build() joins
 * each column's values across rows with commas, writes them as query parameters on a single
 * HttpUrl.Builder that already carries apiKey, and then shards the host. Because the builder and
 * table are kept, values accumulate across builds.
 */
package com.weather.pangea.dal.ssds.tiler

import android.text.TextUtils

import com.weather.pangea.dal.RequestTime
import com.weather.pangea.dal.TemplatedUrlBuilder
import com.weather.pangea.dal.ssds.UrlSharder
import com.weather.pangea.geom.Tile
import com.weather.pangea.internal.LogUtil
import com.weather.pangea.internal.Preconditions
import com.weather.pangea.model.product.ProductInfo
import com.weather.pangea.util.Table

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal class TilerTemplatedUrlBuilder(template: String?, apiKey: String?, shardCount: Int) :
    TemplatedUrlBuilder {

    /**
     * Columns are query parameter names, and each row holds the values for one loaded template.
     */
    private val table: Table<String?, String?>
    /**
     * Maps a placeholder string, such as "{t}", to the set of columns whose template value is that
     * placeholder. Several columns can share one placeholder.
     */
    private val columnsByPlaceholder: MutableMap<String?, MutableCollection<String?>?>
    /**
     * False when the constructor's template does not parse; in that case build() returns "" no
     * matter what has been set.
     */
    private val valid: Boolean
    private val sharder: UrlSharder
    private val urlBuilder: HttpUrl.Builder

    init {
        columnsByPlaceholder = HashMap()
        Preconditions.checkNotNull(template, "url cannot be null")
        Preconditions.checkNotNull(apiKey, "apiKey cannot be null")
        table = Table(TITLE_COLUMN)
        sharder = UrlSharder(shardCount)
        loadColumns(template)
        val httpUrl = template!!.toHttpUrlOrNull()
        valid = httpUrl != null
        // For an invalid template an empty builder is created, so the apiKey set below is never
        // used.
        urlBuilder = httpUrl?.newBuilder() ?: HttpUrl.Builder()
        // setQueryParameter replaces any apiKey value already in the template.
        urlBuilder.setQueryParameter("apiKey", apiKey)
        if (!valid) {
            LogUtil.w(TAG, "Unable to process URL template %s", template)
        }
    }

    private fun setDimension(dimensionName: String?, newValue: String?) {
        Preconditions.checkNotNull(dimensionName, "dimensionName cannot be null")
        Preconditions.checkNotNull(newValue, "newValue cannot be null")
        val placeholder = "{$dimensionName}"
        // Placeholders used by no column are ignored. Example: with a template "...?time={t}",
        // setRequestTime with time 123 puts "123" in column "time" of the last row.
        columnsByPlaceholder[placeholder]?.forEach { columnName: String? ->
            table.putValue(columnName, table.numberOfRows - 1, newValue)
        }
    }

    override fun setId(id: String?): TemplatedUrlBuilder {
        LogUtil.w(TAG, "setId() is not supported for Tiler")
        return this
    }

    override fun setRequestTime(time: RequestTime?): TemplatedUrlBuilder {
        setDimension("t", time!!.time.toString())
        // {rt} is filled only when the request time has a run time.
        time.runTime?.let { setDimension("rt", it.toString()) }
        return this
    }

    override fun addExtraDimension(name: String?, value: String?): TemplatedUrlBuilder {
        setDimension(name, value)
        return this
    }

    override fun addTemplatedDataUrl(info: ProductInfo?): TemplatedUrlBuilder {
        // Adds a new row, so calls made after this fill that template's columns rather than
        // earlier ones.
        loadColumns(info!!.metaData.dataUrl)
        return this
    }

    // Each query parameter of the template is a column; its value is the placeholder that fills it.
    private fun loadColumns(template: String?) {
        // A template that does not parse adds no row and no columns.
        val url = template!!.toHttpUrlOrNull() ?: return
        val columnNames: Set<String> = url.queryParameterNames
        table.addRow()
        columnNames.forEach { columnName: String ->
            val placeholder = url.queryParameter(columnName)
            var placeholdersForColumn: MutableCollection<String?>? = columnsByPlaceholder[placeholder]
            placeholdersForColumn = placeholdersForColumn ?: HashSet<String?>().also { columnsByPlaceholder[placeholder] = it }
            placeholdersForColumn.add(columnName)
            // The template's own products value is stored straight away in this row, so it reaches
            // build() with no setter call.
            if ("products" == columnName && placeholder != null) {
                table.putValue("products", table.numberOfRows - 1, placeholder)
            }
        }
    }

    override fun setTile(tile: Tile?): TemplatedUrlBuilder {
        Preconditions.checkNotNull(tile)
        setDimension("lod", tile!!.zoom.toString())
        setDimension("x", tile.x.toString())
        setDimension("y", tile.y.toString())
        return this
    }

    override fun setParameter(key: String?, value: String?): TemplatedUrlBuilder {
        // Writes directly to a named column of the last row, without any placeholder lookup.
        table.putValue(key, table.numberOfRows - 1, value)
        return this
    }

    /**
     * @return URL string built from the URL builder, or an empty string if the template was invalid.
     */
    override fun build(): String {
        if (!valid) {
            return ""
        }
        // Example: two rows with products "a" and "b" give products=a,b. setQueryParameter
        // overwrites the placeholder text the template had for that name.
        table.columns.forEach { (key, value) ->
            urlBuilder.setQueryParameter(
                key!!,
                TextUtils.join(",", value)
            )
        }
        // shardHostName receives the builder itself and returns nothing used here, so any change
        // it makes is to that builder before build.
        sharder.shardHostName(urlBuilder)
        return urlBuilder.build().toString()
    }

    companion object {
        private const val TAG = "TilerTemplatedUrlBuilder"
        private const val TITLE_COLUMN = "-1"
    }
}
