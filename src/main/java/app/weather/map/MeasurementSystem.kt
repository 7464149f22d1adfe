/*
 * Two unit systems, each with the API's query value and its answer's unit letter.
 */
package app.weather.map

/**
 * The unit system of every reading. [apiValue] is the `units` query value the weather API takes,
 * and [temperatureUnits] is the `temp_units` it answers with, which is how cached forecasts are
 * matched to the system they were fetched in.
 */
enum class MeasurementSystem(val apiValue: String, val temperatureUnits: String) {
    /**
     * For example, IMPERIAL sends units=e and expects temp_units "F"; a cached forecast marked "C"
     * belongs to METRIC.
     */
    IMPERIAL("e", "F"),
    METRIC("m", "C"),
}
