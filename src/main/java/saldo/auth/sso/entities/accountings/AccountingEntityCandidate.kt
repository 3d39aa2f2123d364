/*
 * Parcelable name, type and primary currency for an accounting entity, without an id or
 * permissions.
 */
package saldo.auth.sso.entities.accountings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Deprecated("Use SaldoCommon")
@Parcelize
data class AccountingEntityCandidate (
    val name: String,
    val type: AccountingEntityType,
    val primaryCurrency: String
) : Parcelable
