/*
 * Describes a source of a bitmap that implementations may suspend while producing.
 */
package com.braterel.design.components.blur.image

import android.graphics.Bitmap

interface ImageConfig {
    suspend fun getBitmap(): Bitmap
}
