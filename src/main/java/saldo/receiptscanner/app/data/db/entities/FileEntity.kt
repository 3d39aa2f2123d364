/*
 * Defines the Room "files" row, keyed by a local file id with a type string and synced flag, plus
 * converters mapping a FileTypes value to its folder name and back.
 */
package saldo.receiptscanner.app.data.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import saldo.receiptscanner.app.data.image_storage.FileTypes

@Entity(tableName = "files")
class FileEntity(
    @PrimaryKey @ColumnInfo(name = "localFileId")
    val id: String,
    val type: String,
    var synced: Boolean
) {
    /**
     * A file type is stored by its folder name.
     */
    class FileTypeConverter {
        @TypeConverter
        fun fromFileType(fileType: FileTypes?): String? = fileType?.folder

        /**
         * A null or unrecognised folder name yields null rather than failing.
         */
        @TypeConverter
        fun toFileType(folder: String?): FileTypes? = when (folder) {
            FileTypes.Logo.folder -> FileTypes.Logo
            FileTypes.Receipt.folder -> FileTypes.Receipt
            else -> null
        }
    }
}
