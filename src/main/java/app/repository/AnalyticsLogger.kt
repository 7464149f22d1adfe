/*
 * Sends an analytics event through the Ivory SDK helper, and passes the parameter bundle only when
 * one is given.
 */
package app.repository

import android.os.Bundle
import app.stability.StabilityMarker
import com.torverel.ivorysdk.core.Ivory_Java

class AnalyticsLogger(val analyticsProvider: StabilityMarker) {
    fun logEvent(parameters: Bundle?, event: String) {
        if (parameters != null) {
            Ivory_Java.AnalyticsHelper.LogEvent(event, parameters)
        } else {
            Ivory_Java.AnalyticsHelper.LogEvent(event)
        }
    }
}
