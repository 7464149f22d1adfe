/*
 * Declares an open class with no members, which other classes can extend.
 */
package app.misc

open class Placeholder
