/*
 * Carries the three optional search fields, each nullable.
 */
package locations.search

data class SearchQuery(val zipCode: String?, val city: String?, val state: String?)
