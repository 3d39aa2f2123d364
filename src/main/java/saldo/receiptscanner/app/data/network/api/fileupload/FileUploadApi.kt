/*
 * Uploads one multipart file part and returns an RxJava Single of the LinkResponse, which the
 * inherited wrap derives from the service's Response.
 */
package saldo.receiptscanner.app.data.network.api.fileupload

import dagger.Lazy
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.MultipartBody
import saldo.auth.sso.api.SaldoApi
import saldo.receiptscanner.app.data.image_storage.entities.LinkResponse

class FileUploadApi @Inject constructor(
    private val fileUploadService: Lazy<FileUploadService>
) : SaldoApi() {
    fun uploadFile(file: MultipartBody.Part): Single<LinkResponse> {
        // Dagger Lazy builds the service on the first get().
        val service = fileUploadService.get()
        return wrap(service.uploadFile(file))
    }
}
