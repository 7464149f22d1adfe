/*
 * Buffers timestamped lines in memory and appends them to a capped file on flush. pending is the
 * state shared by log and flushLogs, and both touch it only under this object's lock. The enabled
 * flag is read from SharedPreferences on every log and flush.
 */
package app.logs

import android.content.Context

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's own log file. Lines are kept in memory and written out by [flushLogs], so logging
 * costs no disk access; the file is what a support email attaches.
 *
 * Logging runs only while the "logs" preferences hold `enabled=true`: lines logged while it is off
 * are dropped, and a flush while it is off writes nothing.
 */
object LogHelper {

    private const val PREFS_NAME = "logs"
    private const val KEY_ENABLED = "enabled"

    /** Lines held in memory past this count drop the oldest, so an unflushed buffer stays small. */
    private const val MAX_PENDING_LINES = 1000

    /** Past this size the file is cut down to its last [KEEP_FILE_BYTES], so it never grows without end. */
    private const val MAX_FILE_BYTES = 512 * 1024
    private const val KEEP_FILE_BYTES = 256 * 1024

    /**
     * Oldest line at the front, newest at the back; it is guarded by synchronized(this).
     */
    private val pending = ArrayDeque<String>()

    /** Logs an info line; it reaches the file at the next [flushLogs]. */
    @JvmStatic
    fun logInfo(context: Context, tag: String, message: String) {
        log(context, 'I', tag, message)
    }

    /**
     * Appends the lines held in memory to the log file and empties the buffer. While logging is
     * disabled the buffer is emptied without writing.
     */
    @JvmStatic
    fun flushLogs(context: Context) {
        // The lines are taken and cleared in one locked step, so a line logged during the write
        // waits for the next flush instead of being lost or written twice.
        val lines = synchronized(this) {
            val taken = pending.toList()
            pending.clear()
            taken
        }
        // The enabled check comes after the buffer is emptied, so turning logging off discards
        // lines already held.
        if (lines.isEmpty() || !isEnabled(context)) return
        // The write and trim run under the lock, so two flushes cannot interleave their lines in
        // the file.
        synchronized(this) {
            val file = logFile(context)
            file.parentFile?.mkdirs()
            // Every line ends in a newline, so the next append starts a fresh line and trim always
            // finds line boundaries.
            file.appendText(lines.joinToString(separator = "\n", postfix = "\n"))
            trim(file)
        }
    }

    /** Holds a line of the given level ('I', 'E', ...) for the next flush, when logging is enabled. */
    internal fun log(context: Context, level: Char, tag: String, message: String) {
        if (!isEnabled(context)) return
        // Locale.US keeps the digits and format fixed whatever the device language; the
        // milliseconds order lines logged within one second.
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        synchronized(this) {
            pending.addLast("$timestamp $level/$tag: $message")
            // For example, when a 1001st line arrives, the oldest is removed and 1000 remain.
            while (pending.size > MAX_PENDING_LINES) pending.removeFirst()
        }
    }

    /** The log file, `files/logs/app.log`; it may not exist yet. */
    internal fun logFile(context: Context): File = File(File(context.filesDir, "logs"), "app.log")

    private fun isEnabled(context: Context): Boolean =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_ENABLED, false)

    /** Keeps the last [KEEP_FILE_BYTES] of an oversized file, starting at a whole line. */
    private fun trim(file: File) {
        // Only a file over 524288 bytes is cut.
        if (file.length() <= MAX_FILE_BYTES) return
        val bytes = file.readBytes()
        // Example: a 600000-byte file gives start = 600000 - 262144 = 337856. Start then moves
        // forward until the byte before it is a newline, so the kept part begins on a whole line.
        // With no newline left, start reaches the end and the file is emptied.
        var start = bytes.size - KEEP_FILE_BYTES
        while (start < bytes.size && bytes[start - 1] != '\n'.code.toByte()) start++
        file.writeBytes(bytes.copyOfRange(start, bytes.size))
    }
}
