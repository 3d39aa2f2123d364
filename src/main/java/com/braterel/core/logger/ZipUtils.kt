/*
 * Packs every regular file found anywhere under the logs folder into a new, randomly named zip in
 * the cache directory and returns that zip file. Returns null if there is no logs folder or if any
 * step throws.
 */
package com.braterel.core.logger

import android.content.Context
import java.io.File
import java.util.UUID
import kotlin.io.walk
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.ZipParameters

fun Context.zipLogs(): File? {
    return try {
        val logsFolder = File(filesDir, "logs")
        if (!logsFolder.exists()) return null
        val cacheFolder = File(cacheDir, "logs")
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs()
        }
        // A random UUID name keeps each export from colliding with archives left from earlier
        // calls.
        val zipFile = ZipFile(File(cacheFolder, "${UUID.randomUUID()}.zip"))
        val parameters = ZipParameters().apply {
            compressionLevel = 5
        }
        // walk goes into subfolders too, and directories themselves are skipped.
        logsFolder.walk().forEach {
            if (it.isFile) {
                zipFile.addFile(it, parameters)
            }
        }
        return zipFile.file
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}
