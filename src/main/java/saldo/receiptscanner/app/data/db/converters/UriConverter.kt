/*
 * Stores a Uri as its string form and rebuilds it with Uri.parse; null passes through both ways.
 */
package saldo.receiptscanner.app.data.db.converters

import android.net.Uri
import androidx.room.TypeConverter

class UriConverter {
    @TypeConverter
    fun toUri(uriString: String?): Uri? = uriString?.let { Uri.parse(it) }

    @TypeConverter
    fun fromUri(uri: Uri?): String? = uri?.toString()
}
