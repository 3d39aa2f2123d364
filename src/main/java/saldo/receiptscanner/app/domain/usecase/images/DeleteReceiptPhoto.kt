/*
 * Deletes a stored receipt photo by file id through the images repository, with the call run on
 * the IO dispatcher.
 */
package saldo.receiptscanner.app.domain.usecase.images

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.image_storage.FileTypes
import saldo.receiptscanner.app.domain.interfaces.ImagesRepository

class DeleteReceiptPhoto @Inject constructor(
    private val imagesRepository: ImagesRepository,
) {

    suspend operator fun invoke(fileId: String){
        withContext(Dispatchers.IO) {
            imagesRepository.deleteImage(fileId,FileTypes.Receipt)

        }
    }
}
