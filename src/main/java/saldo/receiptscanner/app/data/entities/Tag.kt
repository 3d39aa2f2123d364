/*
 * Tag pairing a numeric id with an optional name, parcelable and serializable.
 */
package saldo.receiptscanner.app.data.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Tag(
    var id: Int,
    var name: String?
) : Parcelable
