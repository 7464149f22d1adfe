/*
 * Provides a fixed list of US states for the search form, built once when `UsStates` is first
 * accessed.
 */
package locations.search

object UsStates {
    /**
     * Holds 50 entries in alphabetical order by full name, each with a two-letter uppercase
     * abbreviation. Entries are plain data, so lookups by name or abbreviation must scan the list.
     * The order is the list order, so anything shown from it appears alphabetically. Adding or
     * reordering entries changes what a consumer reads by position.
     */
    val states: List<UsState> = listOf(
        UsState("Alabama", "AL"),
        UsState("Alaska", "AK"),
        UsState("Arizona", "AZ"),
        UsState("Arkansas", "AR"),
        UsState("California", "CA"),
        UsState("Colorado", "CO"),
        UsState("Connecticut", "CT"),
        UsState("Delaware", "DE"),
        UsState("Florida", "FL"),
        UsState("Georgia", "GA"),
        UsState("Hawaii", "HI"),
        UsState("Idaho", "ID"),
        UsState("Illinois", "IL"),
        UsState("Indiana", "IN"),
        UsState("Iowa", "IA"),
        UsState("Kansas", "KS"),
        UsState("Kentucky", "KY"),
        UsState("Louisiana", "LA"),
        UsState("Maine", "ME"),
        UsState("Maryland", "MD"),
        UsState("Massachusetts", "MA"),
        UsState("Michigan", "MI"),
        UsState("Minnesota", "MN"),
        UsState("Mississippi", "MS"),
        UsState("Missouri", "MO"),
        UsState("Montana", "MT"),
        UsState("Nebraska", "NE"),
        UsState("Nevada", "NV"),
        UsState("New Hampshire", "NH"),
        UsState("New Jersey", "NJ"),
        UsState("New Mexico", "NM"),
        UsState("New York", "NY"),
        UsState("North Carolina", "NC"),
        UsState("North Dakota", "ND"),
        UsState("Ohio", "OH"),
        UsState("Oklahoma", "OK"),
        UsState("Oregon", "OR"),
        UsState("Pennsylvania", "PA"),
        UsState("Rhode Island", "RI"),
        UsState("South Carolina", "SC"),
        UsState("South Dakota", "SD"),
        UsState("Tennessee", "TN"),
        UsState("Texas", "TX"),
        UsState("Utah", "UT"),
        UsState("Vermont", "VT"),
        UsState("Virginia", "VA"),
        UsState("Washington", "WA"),
        UsState("West Virginia", "WV"),
        UsState("Wisconsin", "WI"),
        UsState("Wyoming", "WY")
    )
}
