/*
 * Contract for session tracking: it is told the session id on start, can be asked whether it is
 * active, and can be ended.
 */
package session

interface SessionListener {
    data class SessionDetails(
        val sessionId: String,
    )

    fun onSessionStarted(sessionDetails: SessionDetails)

    enum class ReporterType {
        CRASHLYTICS,
        PERFORMANCE,
        MATT_SAYS_HI,
    }

    fun isActive(): Boolean

    fun end()
}
