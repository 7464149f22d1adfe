package app.instance

/**
 * Receiver object for the accessors in [DefaultInstances].
 */
object SharedHolder
