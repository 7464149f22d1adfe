/*
 * Converts MapConfigData to and from a JSON object keyed by its eight property names. Reading
 * fills nullable locals, throws on explicit nulls and skips unknown keys, while an int mask
 * records whether showLegendBackground was present. If it was present, the data class constructor
 * is called directly. If it was absent, the Kotlin default-argument constructor is found by
 * reflection, cached, and called with the mask so the declared default of true applies. Writing
 * always emits all eight keys in declaration order.
 */
package com.ixteren.data.provider.prefs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MapConfigDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MapConfigData>() {
    /**
     * The order of these keys fixes the indexes that the when branches in fromJson match on, so
     * adding or reordering keys means changing both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("weatherLayer",
        "severeWeatherOverlays", "mapType", "layerTransparency", "showMapLegend",
        "lightningAlerts", "precipitationAlerts", "showLegendBackground")

    /**
     * This one String adapter serves both weatherLayer and mapType, just as booleanAdapter below
     * serves all four Boolean fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "weatherLayer")

    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "severeWeatherOverlays")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
        emptySet(), "layerTransparency")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "showMapLegend")

    @Volatile
    private var constructorCache: Constructor<MapConfigData>? = null

    override fun fromJson(reader: JsonReader): MapConfigData {
        var weatherLayer: String? = null
        var severeWeatherOverlays: List<String>? = null
        var mapType: String? = null
        var layerTransparency: Float? = null
        var showMapLegend: Boolean? = null
        var lightningAlerts: Boolean? = null
        var precipitationAlerts: Boolean? = null
        // The false start is only a placeholder: when the key is absent, the mask tells the
        // default constructor to ignore this argument.
        var showLegendBackground: Boolean? = false
        reader.beginObject()
        // Every bit starts set, meaning use the default; only bit 7, the position of
        // showLegendBackground among the parameters, is ever cleared, and the other parameters
        // have no default, so their bits have no effect.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> weatherLayer = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("weatherLayer", "weatherLayer", reader)
                1 -> severeWeatherOverlays = stringListAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("severeWeatherOverlays", "severeWeatherOverlays", reader)
                2 -> mapType = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("mapType", "mapType", reader)
                3 -> layerTransparency = floatAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("layerTransparency", "layerTransparency", reader)
                4 -> showMapLegend = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("showMapLegend", "showMapLegend", reader)
                5 -> lightningAlerts = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("lightningAlerts", "lightningAlerts", reader)
                6 -> precipitationAlerts = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("precipitationAlerts", "precipitationAlerts", reader)
                7 -> {
                    showLegendBackground = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("showLegendBackground", "showLegendBackground", reader)
                    // Clearing 0x80 records that the JSON supplied this value, so the constructor
                    // must not replace it with the default.
                    mask = mask and 0x80.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -129 is -1 with bit 0x80 cleared, so this branch means showLegendBackground was read.
        // JSON with that key set to false lands here and keeps false, while JSON without the key
        // leaves mask at -1, takes the else branch and ends up true.
        if (mask == -129) {
            return MapConfigData(
                weatherLayer = weatherLayer ?: throw Util.missingProperty("weatherLayer",
                    "weatherLayer", reader),
                severeWeatherOverlays = severeWeatherOverlays ?:
                    throw Util.missingProperty("severeWeatherOverlays", "severeWeatherOverlays", reader),
                mapType = mapType ?: throw Util.missingProperty("mapType",
                    "mapType", reader),
                layerTransparency = layerTransparency ?:
                    throw Util.missingProperty("layerTransparency", "layerTransparency", reader),
                showMapLegend = showMapLegend ?:
                    throw Util.missingProperty("showMapLegend", "showMapLegend", reader),
                lightningAlerts = lightningAlerts ?:
                    throw Util.missingProperty("lightningAlerts", "lightningAlerts", reader),
                precipitationAlerts = precipitationAlerts ?:
                    throw Util.missingProperty("precipitationAlerts", "precipitationAlerts",
                        reader),
                showLegendBackground = showLegendBackground as Boolean
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorCache
            // The synthetic constructor takes the eight properties, with primitive Float and
            // Boolean types, then the int mask and a DefaultConstructorMarker; this list must
            // match the data class declaration exactly or the lookup throws.
            if (localConstructor == null) {
                localConstructor = MapConfigData::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, String::class.java, Float::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!
                this.constructorCache = localConstructor
            }
            // Required fields are still checked here, so a missing required key fails the same way
            // in both branches; the trailing null fills the marker parameter.
            return@fromJson  localConstructor.newInstance(
                weatherLayer ?: throw
                        Util.missingProperty("weatherLayer", "weatherLayer", reader),
                severeWeatherOverlays ?: throw
                        Util.missingProperty("severeWeatherOverlays", "severeWeatherOverlays",
                            reader),
                mapType ?: throw Util.missingProperty("mapType", "mapType", reader),
                layerTransparency ?:
                throw Util.missingProperty("layerTransparency", "layerTransparency", reader),
                showMapLegend ?:
                throw Util.missingProperty("showMapLegend", "showMapLegend", reader),
                lightningAlerts ?:
                throw Util.missingProperty("lightningAlerts", "lightningAlerts", reader),
                precipitationAlerts ?:
                throw Util.missingProperty("precipitationAlerts", "precipitationAlerts",
                    reader),
                showLegendBackground,
                mask,
                /*DefaultConstructorMarker*/ null
            )
        }
    }

    /**
     * All eight keys are always written, including showLegendBackground, so reading this output
     * back takes the direct-constructor branch; a null value throws unless the adapter is wrapped
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MapConfigData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("weatherLayer")
        stringAdapter.toJson(writer, value.weatherLayer)
        writer.name("severeWeatherOverlays")
        stringListAdapter.toJson(writer, value.severeWeatherOverlays)
        writer.name("mapType")
        stringAdapter.toJson(writer, value.mapType)
        writer.name("layerTransparency")
        floatAdapter.toJson(writer, value.layerTransparency)
        writer.name("showMapLegend")
        booleanAdapter.toJson(writer, value.showMapLegend)
        writer.name("lightningAlerts")
        booleanAdapter.toJson(writer, value.lightningAlerts)
        writer.name("precipitationAlerts")
        booleanAdapter.toJson(writer, value.precipitationAlerts)
        writer.name("showLegendBackground")
        booleanAdapter.toJson(writer, value.showLegendBackground)
        writer.endObject()
    }

    /**
     * 35 is the exact length of the built string, GeneratedJsonAdapter(MapConfigData).
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("MapConfigData").append(')') }
}
