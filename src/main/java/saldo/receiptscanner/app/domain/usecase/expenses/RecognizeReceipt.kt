/*
 * Asks the recognizer to recognize a stored receipt image, addressed by a URL built from the
 * receipt name, on the IO dispatcher after a fixed one-second delay. With a server override X,
 * receipt "abc" becomes X + "files/abc.png", because "files" is appended to X directly. Without an
 * override, it becomes the fixed storage base + "/abc.png".
 */
package saldo.receiptscanner.app.domain.usecase.expenses

import saldo.auth.gateway.Environment
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.data.entities.ocr.RecognizeResult
import saldo.receiptscanner.app.domain.interfaces.ReceiptRecognizer
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri

class RecognizeReceipt @Inject constructor(
    private val getReceiptPhotoUri: GetReceiptPhotoUri,
    private val receiptRecognizer: ReceiptRecognizer,
) {
    suspend operator fun invoke(receipt: String): RecognizeResult =
        withContext(Dispatchers.IO) {
            delay(1000)
            // The first argument is always passed as null, so only the URL identifies the image.
            receiptRecognizer
                .recognize(
                    null,
                    (Environment.serverOverride()?.let { it + "files" } ?: "https://storage.example/rs-prod") + "/$receipt.png"
                )
        }
}
