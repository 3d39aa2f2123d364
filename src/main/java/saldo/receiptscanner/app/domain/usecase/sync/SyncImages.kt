/*
 * Uploads the locally stored receipt and logo images whose database records come back from
 * getFilesForSync, recording each upload outcome on its record. It returns false without doing any
 * work while authentication is needed. Otherwise it returns true only when no upload step threw.
 * Records with no matching local file are deleted rather than counted as errors.
 */
package saldo.receiptscanner.app.domain.usecase.sync

import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.rx2.await
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.data.db.Database
import saldo.receiptscanner.app.data.image_storage.FileTypes
import saldo.receiptscanner.app.data.network.api.fileupload.FileUploadApi
import saldo.receiptscanner.app.domain.interfaces.ImagesRepository

class SyncImages @Inject constructor(
    @ApplicationContext private val ctx: Context,
    private val authModule: AuthModule,
    private val fileUploadApi: FileUploadApi,
    private val imagesRepository: ImagesRepository,
    private val database: Database
) {

    suspend operator fun invoke(): Boolean {

        // A null authState does not block syncing; only an explicit needAuth of true does.
        if (authModule.authState?.needAuth == true) return false

        var errCount = 0
        val fileDao = database.filesDao
        val localFiles = buildList {
            addAll(imagesRepository.getLocalFiles(fileType = FileTypes.Receipt))
            addAll(imagesRepository.getLocalFiles(fileType = FileTypes.Logo))
        }

        fileDao.getFilesForSync().forEach { syncImageEntity ->
            val file = localFiles.find { file -> file.nameWithoutExtension == syncImageEntity.id }
            if (file == null) {
                fileDao.delete(syncImageEntity)
                return@forEach
            }

            runCatching {
                val type = ctx.contentResolver.getType(Uri.fromFile(file)) ?: "image/*"
                val requestBody = file.asRequestBody(type.toMediaTypeOrNull())
                val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
                val body = fileUploadApi.uploadFile(part).await()
                // A null body is saved as synced = false and is not counted as an error.
                syncImageEntity.synced = body != null
                fileDao.put(syncImageEntity)
            }.onFailure {
                errCount++
            }
        }
        return errCount == 0
    }
}
