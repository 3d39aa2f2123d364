package saldo.receiptscanner.app.ui.main.scanner

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image

@SuppressLint("UnsafeOptInUsageError")
fun Image.toBitmap(): Bitmap {
    val buffer = planes[0].buffer
    // Rewinding reads the plane from position zero even if the buffer was consumed before, and
    // capacity covers all of it.
    buffer.rewind()
    val bytes = ByteArray(buffer.capacity())
    buffer.get(bytes)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

fun Bitmap.rotate(degrees: Float): Bitmap =
    Bitmap.createBitmap(this, 0, 0, this.width, this.height, Matrix().apply { postRotate(degrees) }, true)
