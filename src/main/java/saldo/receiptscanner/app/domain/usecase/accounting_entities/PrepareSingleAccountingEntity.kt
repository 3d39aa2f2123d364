/*
 * Makes sure a single accounting entity is in use by loading the entities, reusing the first one
 * or creating a USD business entity when none exist, then applying it. Any error in the chain is
 * logged and becomes false, so the returned Single does not fail.
 */
package saldo.receiptscanner.app.domain.usecase.accounting_entities

import io.reactivex.Single

import javax.inject.Inject

import saldo.auth.modules.AccountingEntitiesModule
import saldo.auth.sso.entities.accountings.AccountingEntity
import saldo.auth.sso.entities.accountings.AccountingEntityCandidate
import saldo.auth.sso.entities.accountings.AccountingEntityType

import timber.log.Timber

class PrepareSingleAccountingEntity @Inject constructor(
    private val accountingEntitiesModule: AccountingEntitiesModule
) {

    operator fun invoke(): Single<Boolean> = accountingEntitiesModule
        .loadAccountingEntities()
        .flatMap {
            // Only the first loaded entity is used; an empty list leads to creation instead.
            it.firstOrNull()?.let {
                Single.just(it)
            } ?: accountingEntitiesModule.createAccountingEntity(
                AccountingEntityCandidate(
                    name = "Receipt Scanner Entity",
                    type = AccountingEntityType.BUSINESS,
                    primaryCurrency = "USD"
                )
            )
        }
        .flatMap { accountingEntitiesModule.applyAccountingEntity(it) }
        .onErrorReturn {
            Timber.w(it)
            false
        }
}
