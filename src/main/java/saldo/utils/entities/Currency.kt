/*
 * Pairs a currency code with its display symbol; parcelable and kotlinx-serializable.
 */
package saldo.utils.entities

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Currency(val code: String, val symbol: String) : Parcelable
