/*
 * Three base maps; the enum carries no data of its own.
 */
package app.weather.map

/**
 * The base map under the weather layer.
 */
enum class MapType {
    STANDARD,
    SATELLITE,
    DARK,
}
