/*
 * Holds wind speed and pressure text; toString prints the name WindData.
 */
package forecast

data class WindData2(
    val speed: String,
    val pressure: String
) {
    override fun toString(): String = "WindData(speed=$speed, pressure=$pressure)"
}
