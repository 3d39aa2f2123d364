/*
 * Labels the registration source "new" when the device holds no local data and "migrated"
 * otherwise.
 */
package saldo.receiptscanner.app.domain.usecase.auth

import javax.inject.Inject

import saldo.receiptscanner.app.data.entities.auth.RegisterSource
import saldo.receiptscanner.app.domain.usecase.account.HasLocalData

class GetRegisterSource @Inject constructor(
    private val hasLocalData: HasLocalData
) {
    operator fun invoke(): RegisterSource {
        return if (!hasLocalData()) {
            RegisterSource("new")
        } else {
            RegisterSource("migrated")
        }
    }
}
