/*
 * Pairs a list of text blocks with a width and height, defaulting to zero size and no blocks.
 */
package saldo.receiptscanner.app.data.entities.ocr

import saldo.receiptscanner.app.data.entities.ocr.text.Block

data class OCRResult(val width: Int = 0,
                     val height: Int = 0,
                     val texts: List<Block> = emptyList())
