/*
 * Stores logo and receipt images as files named by id plus ".png", in one folder per file type
 * under the app's private files directory. New image bytes are downscaled so that no side exceeds
 * 800 pixels, written under a random UUID name, and recorded in the files table as unsynced. A
 * lookup returns the local file when it exists. Otherwise it returns a remote storage link and
 * downloads the image into the same folder in the background, so later lookups find it locally.
 * Every file access goes through openFilesFolder, which creates the folder for the type when it is
 * missing.
 */
package saldo.receiptscanner.app.data.image_storage

import saldo.auth.gateway.Environment
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream
import java.net.URL
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import saldo.receiptscanner.app.AppConfig
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.db.dao.FilesDao
import saldo.receiptscanner.app.data.db.entities.FileEntity
import saldo.receiptscanner.app.domain.interfaces.ImagesRepository
import saldo.receiptscanner.app.utils.logException
import timber.log.Timber

@Singleton
class ImagesRepositoryImpl @Inject constructor(
    @ApplicationContext private val ctx: Context,
    private val filesDao: FilesDao,
) : ImagesRepository {
    /**
     * clear() wipes only the folders in fileTypes. When a server override is set, it replaces both
     * base URLs, and the storage URL becomes the override with "files" appended and no separator
     * added.
     */
    private val imagesConfig = ImagesConfig(
        fileTypes = listOf(
            FileTypes.Logo,
            FileTypes.Receipt,
        ),
        maxImageSide = 800,
        syncImagesBaseUrl = Environment.serverOverride() ?: if (AppConfig.DEBUG) {
            ctx.getString(R.string.api_base_url)
        } else {
            ctx.getString(R.string.api_base_url)
        },
        remoteStorageUrl = Environment.serverOverride()?.let { it + "files" } ?: if (AppConfig.DEBUG) {
            ctx.getString(R.string.remote_storage_url_dev)
        } else {
            ctx.getString(R.string.remote_storage_url)
        },
    )

    override fun getImage(fileId: String, fileType: FileTypes): Uri? {
        // A blank id returns null without touching the disk or the network.
        if (fileId.isBlank()) return null
        return try {
            openFilesFolder(fileType) { filesDir ->
                val file = File(filesDir, "$fileId.png")
                Timber.d("getImage file: ${file.absolutePath}")
                if (file.exists()) {
                    Uri.fromFile(file)
                } else {
                    // Throwing here sends a missing local file down the same remote path as any
                    // I/O failure.
                    throw RuntimeException("Local file does not exists")
                }
            }
        } catch (e: Exception) {
            val url = "${imagesConfig.remoteStorageUrl}/$fileId.png"
            Timber.d("getImage: $url")
            // Cache the remote image locally in the background, the remote link is returned meanwhile
            MainScope().launch(Dispatchers.IO) {
                runCatching {
                    val urlObj = URL(url)
                    urlObj.openStream().use { input: InputStream ->
                        openFilesFolder(fileType) { ctx ->
                            val file = File(ctx, "$fileId.png")
                            // The whole body is read before the file is opened, so a failed read
                            // leaves no partial file. Any error is only logged.
                            val bytes = input.readBytes()
                            file.outputStream().use {
                                Timber.d("Image $fileId saved to cache")
                                it.write(bytes)
                            }
                        }
                    }
                }.getOrElse(::logException)
            }
            runCatching { Uri.parse(url) }.getOrElse { null }
        }
    }

    override fun saveImage(bytes: ByteArray, fileType: FileTypes): String? {
        // A table row is written only when the local write succeeded. A null result means nothing
        // was stored.
        val fileName = saveImageToLocal(bytes, fileType)
        fileName?.let {
            filesDao.put(
                FileEntity(
                    id = fileName,
                    type = fileType.folder,
                    synced = false
                )
            )
        }
        return fileName
    }

    override fun deleteImage(fileId: String, fileType: FileTypes) {
        runCatching {
            openFilesFolder(fileType) { filesDir ->
                val file = File(filesDir, "$fileId.png")
                Timber.d("getImage file: ${file.absolutePath}")
                // A missing file is a no-op. The table row stays in place, and failures are logged
                // instead of thrown.
                if (file.exists()) file.delete()
            }
        }.getOrElse(::logException)
    }

    override fun getLocalFile(fileId: String, fileType: FileTypes): File? {
        return openFilesFolder(fileType) { filesDir ->
            val file = File(filesDir, "$fileId.png")
            // Unlike getImage, this never falls back to remote storage.
            if (file.exists()) file else null
        }
    }

    override fun getLocalFiles(fileType: FileTypes): List<File> {
        return openFilesFolder(fileType) { f ->
            val files = f.listFiles()
            // listFiles gives null when the folder cannot be listed, which becomes an empty list.
            // Every file in the folder is returned, whatever its name.
            files?.toList() ?: listOf()
        }
    }

    override fun clear() {
        // Deletion is asynchronous and removes the folders themselves. The next access recreates
        // them, and the table rows are left alone.
        MainScope().launch(Dispatchers.IO) {
            imagesConfig.fileTypes.forEach { fileType ->
                openFilesFolder(fileType) { it.deleteRecursively() }
            }
        }
    }

    private fun saveImageToLocal(bytes: ByteArray, fileType: FileTypes): String? {
        return try {
            openFilesFolder(fileType) { filesDir ->
                val fileId = UUID.randomUUID().toString()
                Timber.d("Save $fileId to cache")
                val file = File(filesDir, "$fileId.png")
                file.outputStream().use {
                    it.write(resizeImage(bytes))
                }
                fileId
            }
        } catch (e: Exception) {
            logException(e)
            null
        }
    }

    private fun resizeImage(bytes: ByteArray): ByteArray {
        val maxImageSide = imagesConfig.maxImageSide
        // Undecodable bytes make decodeByteArray return null, so this assignment throws.
        // saveImageToLocal catches the exception and returns null.
        val bitmapOriginal: Bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // Only images with both sides strictly below the limit keep their original bytes. An
        // 800x600 image still goes through scaling and re-encoding at 800x600.
        val downSizedDimensions = if (
            bitmapOriginal.width < maxImageSide &&
            bitmapOriginal.height < maxImageSide
        ) {
            bitmapOriginal.recycle()
            return bytes
        } else if (bitmapOriginal.width == bitmapOriginal.height) {
            Pair(maxImageSide, maxImageSide)
        } else if (bitmapOriginal.width > bitmapOriginal.height) {
            // For example, 1600x1200 gives a ratio of 0.5, so the result is 800x600.
            val ratio = maxImageSide.toDouble() / bitmapOriginal.width.toDouble()
            Pair(maxImageSide, (bitmapOriginal.height * ratio).roundToInt())
        } else {
            val ratio = maxImageSide.toDouble() / bitmapOriginal.height.toDouble()
            // For example, 1000x3000 gives a ratio of 0.2667, so the width is 266.67, rounded to
            // 267, and the result is 267x800.
            Pair((bitmapOriginal.width * ratio).roundToInt(), maxImageSide)
        }

        Timber.d(
            "ImagesStorage. Image ${bitmapOriginal.width}" +
                    "/${bitmapOriginal.height} resized to " +
                    "${downSizedDimensions.first}/${downSizedDimensions.second}"
        )
        val bitmapResized = Bitmap.createScaledBitmap(
            /* src = */ bitmapOriginal,
            /* dstWidth = */ downSizedDimensions.first,
            /* dstHeight = */ downSizedDimensions.second,
            /* filter = */ false
        )
        val stream = ByteArrayOutputStream()
        // Resized output is re-encoded as JPEG at quality 100, whatever the input format was.
        bitmapResized.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val bytesArray = stream.toByteArray()
        bitmapOriginal.recycle()
        bitmapResized.recycle()
        return bytesArray
    }

    private fun <T> openFilesFolder(fileType: FileTypes, action: (File) -> T): T {
        val folder = File(ctx.filesDir, fileType.folder)
        // mkdir creates only this last level, and its result is not checked.
        if (folder.exists().not()) folder.mkdir()
        return action(folder)
    }
}
