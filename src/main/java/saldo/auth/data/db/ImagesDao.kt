/*
 * Stores image records keyed by id, replacing on a duplicate id, and lists those whose synced flag
 * is stored as 0.
 */
package saldo.auth.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import saldo.auth.data.db.entities.Image

@Dao
abstract class ImagesDao {

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  abstract fun put(image: Image): Long

  @Delete
  abstract fun delete(image: Image): Int

  @Query("""
    SELECT * FROM images where synced = 0
  """)
  abstract fun getFilesForSync(): List<Image>
}
