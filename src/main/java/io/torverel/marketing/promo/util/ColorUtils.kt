/*
 * Parses the promo's colour strings into ARGB ints.
 */
package io.torverel.marketing.promo.util

import android.graphics.Color

/**
 * A promo colour as an ARGB int: `#RRGGBB` or `#AARRGGBB` (the `#` may be left out, spaces
 * around are ignored). A value that is not a colour gives black, so a wrong colour in the
 * in-app message does not stop the promo from showing.
 */
fun String.toColor(): Int {
    val value = trim()
    return try {
        // Adding the # makes "FF0000" parse like "#FF0000". Color.parseColor throws
        // IllegalArgumentException for anything it cannot read.
        Color.parseColor(if (value.startsWith("#")) value else "#$value")
    } catch (e: IllegalArgumentException) {
        Color.BLACK
    }
}
