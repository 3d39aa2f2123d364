/*
 * Groups Words with a text string and an optional Rect bounding box.
 */
package saldo.receiptscanner.app.data.entities.ocr.text

import android.graphics.Rect

data class Line(val words: List<Word>,
                val text: String,
                val boundingBox: Rect?)
