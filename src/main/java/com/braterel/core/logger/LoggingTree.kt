/*
 * A Timber tree that can pass each log call to the console tree and can append calls at or above a
 * set priority to one file per day under the app's files directory. Each such call launches a
 * coroutine that adds a timestamp and sends the line into an unbuffered channel. One IO coroutine,
 * started in init, first deletes old or unparseable log files and then takes lines from the
 * channel and appends them one by one in the order it receives them.
 */
package com.braterel.core.logger

import android.content.Context
import java.io.File
import java.io.FileWriter
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import timber.log.Timber
import kotlin.io.use
import kotlin.io.walk

class LoggingTree(
    private val ctx: Context,
    private val logToConsole: Boolean,
    private val logToFile: Boolean,
    private val logToFilePriority: Int,
) : Timber.DebugTree() {

    companion object {
        private const val MAX_LOG_DAYS = 30
        private const val DATE_FORMAT = "dd-MM-yyyy"
    }

    /**
     * Rendezvous channel: each send suspends until the writer loop in init receives it, so only
     * that loop ever writes to the file.
     */
    private val channel: Channel<String> = Channel()

    /**
     * Evaluated on every access, so lines received after midnight go into a new day's file.
     */
    private val dateNow: String get() = "${LocalDate.now().toString(DATE_FORMAT)}.log"

    private val logFolder
        get() = File(ctx.filesDir, "logs").also {
            if (!it.exists()) {
                it.mkdirs()
            }
        }

    /**
     * Folder and file are created again on each access if they are missing, so a deleted log file
     * does not stop logging.
     */
    private val logFile
        get() = File(logFolder, dateNow).also {
            if (!it.exists()) {
                it.createNewFile()
            }
        }

    init {
        MainScope().launch(Dispatchers.IO) {
            clearLogs()
            for (line in channel) {
                try {
                    // Opened in append mode for each line and closed by use, so every line is on
                    // disk before the next one is taken.
                    FileWriter(logFile, true).use { writer ->
                        writer.appendLine(line)
                        writer.flush()
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun clearLogs() {
        // With MAX_LOG_DAYS = 30, a file dated exactly 30 days ago is not before the threshold and
        // is kept.
        val threshold = LocalDate.now().minusDays(MAX_LOG_DAYS)
        for (file in logFolder.walk()) {
            // The name up to its first dot is parsed with the same pattern used to name files; a
            // name that does not parse gives null and is deleted.
            val date = runCatching {
                LocalDate.parse(
                    file.name.substringBefore("."),
                    DateTimeFormat.forPattern(DATE_FORMAT),
                )
            }.getOrNull()
            if (date == null || date.isBefore(threshold)) {
                file.delete()
            }
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (logToConsole) {
            super.log(priority, tag, message, t)
        }

        if (logToFile && priority >= logToFilePriority) {
            // UNDISPATCHED runs the block on the calling thread until its first suspension, so the
            // timestamp reflects the call time.
            MainScope().launch(Dispatchers.IO, CoroutineStart.UNDISPATCHED) {
                // A null tag is written as the text "null".
                val formattedMessage = "${LocalDateTime.now().toString("dd-MM-yyyy HH:mm:ss")}: $tag: $message"
                channel.send(formattedMessage)
            }
        }
    }
}
