// Stand-in for ML Kit's InputImage (com.google.mlkit, served only from Google's own repository, with
// native code that Robolectric can't load): it holds the picture's URI and reads its size from the
// file. Only the members the app calls.
package com.google.mlkit.vision.common

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

class InputImage private constructor(val uri: Uri, val width: Int, val height: Int) {

    companion object {
        @JvmStatic
        fun fromFilePath(context: Context, imageUri: Uri): InputImage {
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(imageUri)?.use { BitmapFactory.decodeStream(it, null, options) }
            return InputImage(imageUri, options.outWidth.coerceAtLeast(0), options.outHeight.coerceAtLeast(0))
        }
    }
}
