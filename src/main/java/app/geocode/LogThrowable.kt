/*
 * Prints a throwable's stack trace, used as LocationResumeCallback's cancellation handler.
 */
package app.geocode

object LogThrowable : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = error.printStackTrace()
}
