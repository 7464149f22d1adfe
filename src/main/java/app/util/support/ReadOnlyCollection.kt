package app.util.support

/**
 * Thrown by [CollectionUtils2.reportInDebug] and [CollectionUtils2.reportInDebugWithMessage] in
 * strict mode, carrying the text of the reported error.
 */
class ReadOnlyCollection(message: String) : RuntimeException(message)
