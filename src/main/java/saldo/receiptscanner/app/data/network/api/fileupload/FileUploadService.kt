/*
 * Retrofit declaration of a multipart POST to v4/rs/file.
 */
package saldo.receiptscanner.app.data.network.api.fileupload

import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import saldo.receiptscanner.app.data.image_storage.entities.LinkResponse

interface FileUploadService {

    @Multipart
    @POST("v4/rs/file")
    fun uploadFile(@Part file: MultipartBody.Part): Single<Response<LinkResponse>>
}
