package saldo.utils.logger

import android.content.Context

import java.io.File
import java.io.FileWriter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

import timber.log.Timber

/**
 * Timber tree that can write logs to the console and to a daily log file in files/logs.
 *
 * Log files older than MAX_LOG_DAYS days are removed when the tree is created.
 */
class LoggingTree(
    private val ctx: Context,
    private val logToConsole: Boolean,
    private val logToFile: Boolean
) : Timber.DebugTree() {

    /**
     * Unlimited channel: each message is queued without waiting and the single writer loop below
     * takes messages in order, so file writes never run at the same time.
     */
    private val channel = Channel<String>(Channel.UNLIMITED)

    init {
        MainScope().launch(Dispatchers.IO) {
            // Old logs are removed before the first message is written; messages queue meanwhile.
            clearLogs()
            for (message in channel) {
                try {
                    // The file is looked up per message, so after midnight writes go to the new
                    // day's file; a failed write drops only that message.
                    FileWriter(
                        getLogFile(),
                        true
                    ).use { fw ->
                        with(fw) {
                            append(message).append("\n")
                            flush()
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun getDateNow() = "${LocalDate.now().toString(DATE_FORMAT)}.log"

    private fun getLogFolder() =
        File(ctx.filesDir, "logs")
            .apply {
                if (!exists()) {
                    mkdirs()
                }
            }

    private fun getLogFile() =
        File(getLogFolder(), getDateNow())
            .apply {
                if (!exists()) {
                    createNewFile()
                }
            }

    private fun clearLogs() {
        val borderDate = LocalDate.now().minusDays(MAX_LOG_DAYS)
        // walk() also yields the folder itself; its name doesn't parse, so delete is tried on it
        // and succeeds only when empty, and getLogFolder recreates it later.
        getLogFolder()
            .walk()
            .forEach { file ->
                val logDate = try {
                    LocalDate.parse(file.name.substringBefore("."), DateTimeFormat.forPattern(DATE_FORMAT))
                } catch (t: Throwable) {
                    null
                }

                // A file dated exactly MAX_LOG_DAYS ago is kept; with 30, a file 31 days old is
                // removed.
                if (logDate == null || logDate.isBefore(borderDate)) {
                    file.delete()
                }
            }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (logToConsole) {
            super.log(priority, tag, message, t)
        }

        if (logToFile) {
            // Each call queues its message directly, so the caller never waits on file I/O and
            // lines keep call order; the timestamp is taken at the call.
            val date = LocalDateTime.now().toString("${DATE_FORMAT} HH:mm:ss")
            val msg = "$date: $tag: $message"
            channel.trySend(msg)
        }
    }

    companion object {
        private const val DATE_FORMAT = "dd-MM-yyyy"
        private const val MAX_LOG_DAYS = 30
    }
}
