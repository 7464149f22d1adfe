package app.ui

fun String.formatPercent(): String {
    // Only the exact string "None" maps to "--"; "45" becomes "45%".
    return if (this == "None") "--" else "$this%"
}

fun String.formatDegrees(): String {
    return if (this == "None") "--" else "$this\u00b0"
}
