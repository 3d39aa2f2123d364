/*
 * Builds a new, unarchived Category in memory for the selected accounting entity, with a random
 * UUID id and a blank name; nothing is stored here.
 */
package saldo.receiptscanner.app.domain.usecase.categories

import java.util.UUID
import javax.inject.Inject
import saldo.auth.modules.AccountingEntitiesModule
import saldo.receiptscanner.app.data.entities.Category

class CreateNewCategory @Inject constructor(
    private val accountingEntitiesModule: AccountingEntitiesModule,
) {
    operator fun invoke(): Category {
        // The two timestamps come from separate clock reads, so they can differ slightly.
        return Category(
            id = UUID.randomUUID().toString(),
            accountingEntityId = accountingEntitiesModule.selectedAccountingEntityId,
            name = "",
            createdAt = System.currentTimeMillis(),
            updatedAt = System.currentTimeMillis(),
            archived = false,
        )
    }
}
