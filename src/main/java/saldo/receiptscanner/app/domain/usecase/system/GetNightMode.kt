/*
 * Maps the account's stored theme to an AppCompatDelegate night-mode constant, computed on the
 * default dispatcher.
 */
package saldo.receiptscanner.app.domain.usecase.system

import androidx.appcompat.app.AppCompatDelegate

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import saldo.receiptscanner.app.domain.interfaces.AccountRepository

class GetNightMode @Inject constructor(
  private val accountRepository: AccountRepository
) {

  suspend operator fun invoke() = withContext(Dispatchers.Default) {
    // Any value other than the light or dark constants falls back to following the system setting.
    when (accountRepository.theme) {
      AccountRepository.THEME_LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
      AccountRepository.THEME_DARK -> AppCompatDelegate.MODE_NIGHT_YES
      else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }
  }
}
