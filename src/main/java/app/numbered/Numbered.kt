/*
 * Exposes an integer number that each implementing type supplies.
 */
package app.numbered

interface Numbered {
    val number: Int
}
