/*
 * Packs every file under files/logs into a new randomly named zip in cache/logs and returns it, or
 * null when that folder is missing.
 */
package saldo.utils.logger

import android.content.Context

import java.io.File
import java.util.UUID

import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.ZipParameters

fun Context.zipLogs(): File? {
    return try {
        val logDir = File(filesDir, "logs").takeIf { it.exists() } ?: return null
        val outDir = File(cacheDir, "logs").apply { if (!exists()) mkdirs() }
        val zip = ZipFile(File(outDir, "${UUID.randomUUID()}.zip"))
        val params = ZipParameters().apply { compressionLevel = 5 }
        logDir
            .walk()
            .filter { it.isFile }
            .forEach { zip.addFile(it, params) }
        zip.file
    } catch (t: Throwable) {
        // Any failure is only printed, so the caller gets the same null as when no logs exist.
        t.printStackTrace()
        null
    }
}
