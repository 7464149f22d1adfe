package app.session

import android.content.Context
import app.repository.AnalyticsLogger
import app.repository.RemoteConfigRepository

/**
 * The app's review helper: gives the review library the app's context, remote config and
 * analytics. The review counters live in the "data" preferences, next to the `currentSession`
 * the app start writes.
 */
class SessionUpdater(
    val context: Context,
    val analyticsLogger: AnalyticsLogger,
    val configRepository: RemoteConfigRepository,
)
