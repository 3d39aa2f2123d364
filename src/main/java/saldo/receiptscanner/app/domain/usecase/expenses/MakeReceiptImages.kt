package saldo.receiptscanner.app.domain.usecase.expenses

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.bumptech.glide.Glide
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import saldo.receiptscanner.app.domain.usecase.images.DeleteReceiptPhoto
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri
import saldo.receiptscanner.app.domain.usecase.images.SaveReceiptPhoto

class MakeReceiptImages @Inject constructor(
    @ApplicationContext private val ctx: Context,
    private val getReceiptPhotoUri: GetReceiptPhotoUri,
    private val saveReceiptPhoto: SaveReceiptPhoto,
    private val deleteReceiptPhoto: DeleteReceiptPhoto
) {

    /**
     * Glide's submit().get() blocks until decoding ends, so call this off the main thread. The
     * original file is deleted once decoded but before the copy is saved, so a later failure
     * leaves no photo on disk.
     */
    suspend operator fun invoke(bytes: ByteArray): String? {
        // Save the original captured photo and get its filename
        val originalPhotoFilename = saveReceiptPhoto(bytes)
        // Get the uri of the original saved photo
        val originalPhotoUri = getReceiptPhotoUri(originalPhotoFilename)
        // Load the saved photo as a bitmap
        val bitmapTarget = Glide.with(ctx)
            .asBitmap()
            .load(originalPhotoUri)
            .submit()
        val bitmap = bitmapTarget.get()
        // Delete the original photo on the device
        deleteReceiptPhoto(originalPhotoFilename ?: "")
        // Create an empty ARGB_8888 bitmap of the same size
        val bitmapWithDifferentFormat = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        // Draw the loaded bitmap onto the new one
        val canvas = Canvas(bitmapWithDifferentFormat)
        // Drawn at the origin with no paint, so pixels are copied unscaled into the ARGB_8888
        // config.
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        // Release the decoded bitmap held by Glide now that its pixels are copied
        Glide.with(ctx).clear(bitmapTarget)
        // Save the redrawn bitmap as a new photo
        val updatedReceiptPhotoFilename = saveReceiptPhoto(bitmapWithDifferentFormat)
        // Return the filename of the processed receipt photo
        return updatedReceiptPhotoFilename
    }
}
