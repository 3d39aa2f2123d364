/*
 * Screen argument holding the expense and the item index, negative when adding an item.
 */
package saldo.receiptscanner.app.ui.main.expenses.items.item.entities

import android.os.Parcelable
import kotlinx.serialization.Serializable
import saldo.receiptscanner.app.data.entities.Expense

@kotlinx.parcelize.Parcelize
@Serializable
data class ItemData(var expense: Expense, val index: Int) : Parcelable
