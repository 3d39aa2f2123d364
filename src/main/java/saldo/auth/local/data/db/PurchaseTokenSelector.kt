/*
 * Stateless function object that maps a purchase to its purchase token, returned as a
 * CharSequence.
 */
package saldo.auth.local.data.db

import saldo.auth.data.db.entities.LocalPurchase

internal object PurchaseTokenSelector :
    (LocalPurchase) -> CharSequence {
    override fun invoke(it: LocalPurchase): CharSequence {
        return it.purchaseToken
    }
}
