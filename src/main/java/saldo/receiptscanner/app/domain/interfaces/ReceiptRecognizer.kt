/*
 * Declares the suspending receipt recognizer, which turns an image Uri into a full RecognizeResult
 * or a raw OCRResult.
 */
package saldo.receiptscanner.app.domain.interfaces

import android.net.Uri
import saldo.receiptscanner.app.data.entities.ocr.OCRResult
import saldo.receiptscanner.app.data.entities.ocr.RecognizeResult

interface ReceiptRecognizer {
    /**
     * Both parameters are optional, so an image can be given by Uri, by filePath, or by both.
     */
    suspend fun recognize(uri: Uri?, filePath: String? = null): RecognizeResult
    suspend fun extractOCR(uri: Uri?): OCRResult
}
