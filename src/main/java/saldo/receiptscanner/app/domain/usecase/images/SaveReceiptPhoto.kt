/*
 * Stores a receipt photo through the images repository on the IO dispatcher and returns the
 * nullable String its saveImage gives. A Bitmap is first JPEG-compressed at quality 100 into
 * bytes, then sent through the byte-array overload.
 */
package saldo.receiptscanner.app.domain.usecase.images

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.image_storage.FileTypes
import saldo.receiptscanner.app.domain.interfaces.ImagesRepository

class SaveReceiptPhoto @Inject constructor(
    private val imagesRepository: ImagesRepository
) {   suspend operator fun invoke(bytes: ByteArray): String? {
        return withContext(Dispatchers.IO) {
            imagesRepository.saveImage(bytes, FileTypes.Receipt)
        }

    }

    suspend operator fun invoke(bitmap: Bitmap) :String?{
        return withContext(Dispatchers.IO){
         ByteArrayOutputStream().use { stream ->
             bitmap.compress(Bitmap.CompressFormat.JPEG,100,stream)
             val bytes = stream.toByteArray()
             // Nesting the byte overload's withContext(IO) inside this IO context causes no
             // further thread switch.
             invoke(bytes)
         }
        }
    }
}
