package app.ui

fun String.formatPercent(): String {
    // Only the exact string "None" maps to "--"; "45" becomes "45%".
    return if (this == "None") "--" else "$this%"
}

fun String.formatDegrees(): String {
    return if (this == "None") "--" else "$this\u00b0"
}

/** The same helpers in the call form `UnitFormats.formatDegrees(x)`. */
object UnitFormats {
    fun formatPercent(value: String) = value.formatPercent()
    fun formatDegrees(value: String) = value.formatDegrees()
}
