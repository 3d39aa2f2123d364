/*
 * Premium means a purchase state that is neither Free nor null; a null state passes the !is check,
 * so the second test excludes it.
 */
package saldo.receiptscanner.app.domain.usecase.account

import javax.inject.Inject
import saldo.auth.entities.PurchaseState
import saldo.auth.modules.PurchaseModule

class IsPremiumUser @Inject constructor(
    private val purchaseModule: PurchaseModule
) {
    operator fun invoke(): Boolean {
        return purchaseModule.getPurchaseState() !is PurchaseState.Free && purchaseModule.getPurchaseState() != null
    }
}
