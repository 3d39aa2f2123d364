/*
 * Resolves a receipt photo reference to a Uri on the IO dispatcher: ids starting with "http" are
 * parsed directly, and other ids go to the images repository, whose result may be null.
 */
package saldo.receiptscanner.app.domain.usecase.images

import android.net.Uri
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.image_storage.FileTypes
import saldo.receiptscanner.app.domain.interfaces.ImagesRepository

class GetReceiptPhotoUri @Inject constructor(
    private val imagesRepository: ImagesRepository
) {
    suspend operator fun invoke(fileId: String?): Uri? {
        return withContext(Dispatchers.IO) {
            if (fileId != null) {
                // Remote photos are referenced by URL; local ones are looked up in storage
                if(fileId.startsWith("http")){
                    Uri.parse(fileId)
                }else{
                    imagesRepository.getImage(fileId, FileTypes.Receipt)
                }
            }else {
                // A null id returns null without touching the repository.
                null
            }
        }
    }
}
