/*
 * Passes the receipt image at the given Uri to the injected ReceiptRecognizer and returns its OCR
 * result unchanged, suspending for as long as the recognizer's extraction takes.
 */
package saldo.receiptscanner.app.domain.usecase.expenses

import android.content.Context
import android.net.Uri
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import saldo.receiptscanner.app.data.entities.ocr.OCRResult
import saldo.receiptscanner.app.domain.interfaces.ReceiptRecognizer

class GetReceiptBoundingBox @Inject constructor(
    @ApplicationContext private val ctx: Context,
    private val receiptRecognizer: ReceiptRecognizer
) {
    suspend operator fun invoke(uri: Uri): OCRResult {
        return receiptRecognizer.extractOCR(uri)
    }
}
