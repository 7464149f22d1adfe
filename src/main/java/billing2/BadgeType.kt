package billing2

/**
 * What the first option's badge says when a second option is shown; the config names it in lower
 * case ("discount_percentage").
 */
enum class BadgeType {
    /** The saving against the second option, in percent. */
    DISCOUNT_PERCENTAGE,

    /** A fixed "most popular" text. */
    MOST_POPULAR,
}
