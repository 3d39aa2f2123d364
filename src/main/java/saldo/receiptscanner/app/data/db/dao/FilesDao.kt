/*
 * Room access to the files table keyed by localFileId, with inserts that replace clashing rows and
 * a listing of every row for sync.
 */
package saldo.receiptscanner.app.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import saldo.receiptscanner.app.data.db.entities.FileEntity

@Dao
abstract class FilesDao {
    /**
     * Returns the SQLite row id of the inserted row, while delete returns how many rows it
     * matched.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun put(fileEntity: FileEntity): Long

    @Delete
    abstract fun delete(fileEntity: FileEntity): Int

    @Query("SELECT * FROM files WHERE localFileId = :fileId")
    abstract fun getFileById(fileId: String): FileEntity?

    @Query("DELETE FROM files WHERE localFileId = :fileId")
    abstract fun deleteFile(fileId: String)

    @Query("SELECT * FROM files")
    abstract fun getFilesForSync(): List<FileEntity>
}
