/*
 * Saves the theme value on the account repository and then sends user properties, with both steps
 * on the IO dispatcher.
 */
package saldo.receiptscanner.app.domain.usecase.account

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.domain.interfaces.AccountRepository

class UpdateTheme @Inject constructor(
    private val accountRepository: AccountRepository,
    private val sendUserProperties: SendUserProperties
) {
    suspend operator fun invoke(theme: Int) = withContext(Dispatchers.IO) {
        accountRepository.theme = theme
        // This runs only after the theme is stored, and its result is what invoke returns.
        sendUserProperties.invoke()
    }
}
