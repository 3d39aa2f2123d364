/*
 * Reads the amount format stored in account settings; FormatAmount uses it whenever the caller
 * passes no explicit format.
 */
package saldo.receiptscanner.app.domain.usecase.formats

import javax.inject.Inject
import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.utils.entities.AmountFormat

class GetCurrentAmountFormat @Inject constructor(
    private val accountRepository: AccountRepository,
) {
    operator fun invoke(): AmountFormat = accountRepository.amountFormat
}
