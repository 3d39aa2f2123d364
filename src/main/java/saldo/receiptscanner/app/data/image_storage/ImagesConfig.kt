/*
 * Groups image settings: the file kinds covered, a maximum image side length, and two base URLs.
 */
package saldo.receiptscanner.app.data.image_storage

data class ImagesConfig(
    val fileTypes: List<FileTypes>,
    val maxImageSide: Int,
    val syncImagesBaseUrl: String,
    val remoteStorageUrl: String,
)
