package saldo.auth.usecases.sso

import saldo.auth.modules.PurchaseModule

/**
 * The purchase module the module-state flows work with: the process-wide instance.
 */
@Deprecated("Use SaldoCommon")
internal fun createPurchaseModule(): PurchaseModule = PurchaseModule.instance
