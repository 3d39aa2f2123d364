/*
 * Uploads one multipart file part and returns a Retrofit Call, which the caller must execute or
 * enqueue to send.
 */
package saldo.receiptscanner.app.data.network.api

import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import saldo.receiptscanner.app.data.image_storage.entities.LinkResponse

interface FileUploadService {

    @Multipart
    @POST("v2/file")
    fun uploadFile(@Part file: MultipartBody.Part): Call<LinkResponse>
}
