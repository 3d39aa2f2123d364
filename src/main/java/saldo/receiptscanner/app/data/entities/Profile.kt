/*
 * Defines a profile record that Android can pass as a Parcelable and kotlinx.serialization can
 * encode.
 */
package saldo.receiptscanner.app.data.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * updatedAt defaults to creation time in epoch milliseconds; it and archived are the only mutable
 * fields.
 */
@Parcelize
@Serializable
data class Profile(
    val id: String,
    val email: String?,
    val name: String?,
    var updatedAt: Long = System.currentTimeMillis(),
    var archived: Boolean = false,
    val isNeedMigration: Boolean = false,
) : Parcelable
