package app.repository

/**
 * The push-notification repository's place in the graph; the app keeps no push state of its own.
 */
class RepositoryMarker
