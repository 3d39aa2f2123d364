/*
 * Uploads local receipt and logo images for every database entry pending sync and records each
 * result on that entry. doWork checks the auth state, then matches entries to local files by name.
 * It either deletes entries with no file or uploads the file and saves the entry. Any failed
 * upload makes the run ask WorkManager to retry.
 */
package saldo.receiptscanner.app.data.image_storage

import androidx.hilt.work.HiltWorker
import android.content.Context
import android.net.Uri

import androidx.work.Worker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.data.db.Database
import saldo.receiptscanner.app.data.network.api.fileupload.FileUploadApi
import saldo.receiptscanner.app.domain.interfaces.ImagesRepository

import timber.log.Timber

@HiltWorker
class UploadImageWorker @AssistedInject constructor(
    @Assisted ctx: Context,
    @Assisted workerParams: WorkerParameters,
    private val fileUploadApi: FileUploadApi,
    private val imagesRepository: ImagesRepository,
    private val database: Database,
    private val authModule: AuthModule,
) : Worker(ctx, workerParams) {

    companion object {
        const val NAME = "UploadImageWorker"
    }

    override fun doWork(): Result {
        val authState = authModule.authState
        // A null auth state counts as signed in; success rather than retry is returned so
        // WorkManager does not reschedule while sign-in is needed.
        if (authState?.needAuth == true) {
            Timber.i("UploadImageWorker. User not authorized. Skip sync")
            return Result.success()
        }
        val filesDao = database.filesDao
        val files = mutableListOf<File>()
        files.addAll(imagesRepository.getLocalFiles(FileTypes.Receipt))
        files.addAll(imagesRepository.getLocalFiles(FileTypes.Logo))
        var errorRequests = 0
        filesDao.getFilesForSync().forEach {
            // A record with id "abc" pairs with "abc.jpg"; if several files share that name, the
            // first one wins, with receipts ahead of logos.
            val file: File? = files.firstOrNull { file -> file.nameWithoutExtension == it.id }
            if (file == null) {
                // The local file no longer exists, so the sync entry is dropped
                filesDao.delete(it)
            } else {
                try {
                    val mediaType = (applicationContext.contentResolver
                        .getType(Uri.fromFile(file)) ?: "image/*").toMediaTypeOrNull()
                    val requestFile: RequestBody = file.asRequestBody(mediaType)
                    val body: MultipartBody.Part =
                        MultipartBody.Part.createFormData("file", file.name, requestFile)
                    // blockingGet waits on the worker's background thread and rethrows a failed
                    // request, which the catch below counts.
                    val response = fileUploadApi.uploadFile(body).blockingGet()
                    // synced becomes true only when the response carries a link; otherwise the
                    // entry is saved unsynced.
                    it.synced = response?.link != null
                    filesDao.put(it)
                } catch (error: Throwable) {
                    errorRequests++
                }
            }
        }
        // Entries saved before a failure stay saved, and a retry reruns the whole pass.
        return if (errorRequests == 0) Result.success() else Result.retry()
    }
}
