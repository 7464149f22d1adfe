/*
 * Turns a broadcast into one info line in the app's log buffer.
 */
package app.logs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the SDK's `com.torverel.ivorysdk.SEND` broadcast and puts its text in the app's log.
 * The text comes from the string extra "message" (a broadcast without it is ignored) and the tag
 * from the string extra "tag", "IvorySDK" when absent.
 */
class LogBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // With no "message" extra the broadcast is dropped before any logging.
        val message = intent.getStringExtra(EXTRA_MESSAGE) ?: return
        val tag = intent.getStringExtra(EXTRA_TAG) ?: DEFAULT_TAG
        // This only buffers the line; it reaches the file at the next flush.
        LogHelper.logInfo(context, tag, message)
    }

    private companion object {
        const val EXTRA_MESSAGE = "message"
        const val EXTRA_TAG = "tag"
        const val DEFAULT_TAG = "IvorySDK"
    }
}
