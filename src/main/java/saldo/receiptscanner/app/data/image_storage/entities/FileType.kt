/*
 * Describes a kind of file by the folder string each implementation supplies.
 */
package saldo.receiptscanner.app.data.image_storage.entities

interface FileType {
    val folder: String
}
