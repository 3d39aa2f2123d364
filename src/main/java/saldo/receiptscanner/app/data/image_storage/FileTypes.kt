/*
 * Closed set of image file kinds. Each kind gives the folder name for its files through the
 * FileType folder property, so callers can map a kind to its folder.
 */
package saldo.receiptscanner.app.data.image_storage

import saldo.receiptscanner.app.data.image_storage.entities.FileType

sealed class FileTypes : FileType {

    object Logo : FileTypes() {
        override val folder: String
            get() = "logos"
    }

    object Receipt : FileTypes() {
        override val folder: String
            get() = "receipts"
    }
}
