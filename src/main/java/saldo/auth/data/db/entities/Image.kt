/*
 * Image record whose synced flag decides whether getFilesForSync returns it.
 */
package saldo.auth.data.db.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "images")
class Image(
    @PrimaryKey
    val id: String,
    val type: String,
    var synced: Boolean
)
