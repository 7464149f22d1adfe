package billing2

/**
 * Where the paywall offers its way out; the config names it in lower case ("top_button").
 */
enum class ButtonPlacement {
    /** A close button at the top of the screen. */
    TOP_BUTTON,

    /** An underlined "not now" text under the purchase button. */
    NOT_NOW_TEXT,
}
