/*
 * Supplies a bitmap it already holds through the suspend ImageConfig contract and returns it
 * unchanged.
 */
package com.braterel.design.components.blur.image

import android.graphics.Bitmap

class BitmapImageConfig(
    private val bitmap: Bitmap,
) : ImageConfig {
    override suspend fun getBitmap(): Bitmap {
        return bitmap
    }
}
