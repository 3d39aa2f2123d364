/*
 * Groups Lines with a text string and an optional Rect bounding box.
 */
package saldo.receiptscanner.app.data.entities.ocr.text

import android.graphics.Rect

data class Block(val lines: List<Line>,
                 val text: String,
                 val boundingBox: Rect?)
