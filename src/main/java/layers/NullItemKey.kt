/*
 * A mapper that ignores its item and always returns null.
 */
package layers

internal val NullItemKey: (Any?) -> Any? = { null }
