/*
 * Maps each rollout assignment in an update to a b entry and caps the variant at 256 characters.
 * It passes the list to userMetadata.f.b, and only if that returns true is userMetadata.f.a
 * wrapped in an m_2 and handed to userMetadata.b.a.
 */
package crashlytics

import android.util.Log
import k6.b
import k6.m_2
import k6.o_2

class CrashlyticsRolloutsListener(val userMetadata: o_2): n7.f_2 {
    override fun a(rolloutsState: n7.e) {
        // A 300-character variant keeps only characters 0 to 255. Shorter variants pass through
        // unchanged.
        val otherRolloutsList = rolloutsState.a().map { rolloutAssignment ->
            b(
                rolloutAssignment.c(),
                rolloutAssignment.a(),
                rolloutAssignment.b().let { rolloutVariant ->
                    if (rolloutVariant.length > 256) rolloutVariant.substring(0, 256) else rolloutVariant
                },
                rolloutAssignment.e(),
                rolloutAssignment.d()
            )
        }
        // The check and the read that follows it run under one lock on userMetadata.f.
        synchronized(userMetadata.f) {
            if (userMetadata.f.b(otherRolloutsList)) {
                val rolloutsStateToPersist = userMetadata.f.a()
                userMetadata.b.a(m_2(userMetadata, rolloutsStateToPersist))
            }
        }
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
