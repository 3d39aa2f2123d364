/*
 * Declares storage of image files by string id and FileTypes, returning them as File, Uri or a
 * list per type.
 */
package saldo.receiptscanner.app.domain.interfaces

import android.net.Uri
import java.io.File
import saldo.receiptscanner.app.data.image_storage.FileTypes

interface ImagesRepository {
    /**
     * Returns a nullable id, so callers must handle a failed save before they use it as fileId.
     */
    fun saveImage(bytes: ByteArray, fileType: FileTypes): String?
    fun deleteImage(fileId: String, fileType: FileTypes)
    fun getLocalFiles(fileType: FileTypes): List<File>
    fun getLocalFile(fileId: String, fileType: FileTypes): File?
    fun getImage(fileId: String, fileType: FileTypes): Uri?
    fun clear()
}
