/*
 * Pairs a full state name with its abbreviation.
 */
package locations.search

data class UsState(val name: String, val abbreviation: String)
