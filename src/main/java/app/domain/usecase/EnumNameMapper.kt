/*
 * Maps any enum value to its declared name string.
 */
package app.domain.usecase

import app.weather.map.EnumValue

object EnumNameMapper : (EnumValue) -> String {
    override fun invoke(it: EnumValue): String = it.name
}
