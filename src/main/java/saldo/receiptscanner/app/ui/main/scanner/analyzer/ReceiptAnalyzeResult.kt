/*
 * Holds one analyzed frame's size, whether it looks like a receipt, and optional recognized text
 * and blocks, which default to null and an empty list.
 */
package saldo.receiptscanner.app.ui.main.scanner.analyzer

import com.google.mlkit.vision.text.Text

data class ReceiptAnalyzeResult(
    val imageWidth: Int,
    val imageHeight: Int,
    val isReceipt: Boolean,
    val text: String? = null,
    val blocks: List<Text.TextBlock> = emptyList()
)
