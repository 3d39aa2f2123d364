/*
 * Holds a name, quantity and prices, any of which may be null; it can be passed as an Android
 * Parcelable or encoded with kotlinx.serialization.
 */
package saldo.receiptscanner.app.data.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class ExpenseItem(
    var name: String?,
    var quantity: Double?,
    var price: Long?,
    var totalPrice: Long?
): Parcelable
