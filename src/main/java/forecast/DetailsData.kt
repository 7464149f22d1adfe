/*
 * Holds four weather detail readings, each kept as a String.
 */
package forecast

data class DetailsData(
    val apparentTemperature: String,
    val visibility: String,
    val humidity: String,
    val dewPoint: String
)
