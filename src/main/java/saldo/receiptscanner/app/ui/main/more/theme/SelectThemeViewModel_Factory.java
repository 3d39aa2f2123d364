/*
 * Builds SelectThemeViewModel instances from an account repository, the UpdateTheme and
 * GetNightMode use cases and a SavedStateHandle. The graph holds one factory made through create,
 * which only stores the four providers. Each get then reads every provider and forwards the values
 * to newInstance, the single place the view model constructor is called. Because newInstance is
 * static, code that already holds the four dependencies can build the view model without going
 * through any provider.
 */
package saldo.receiptscanner.app.ui.main.more.theme;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.interfaces.AccountRepository;
import saldo.receiptscanner.app.domain.usecase.account.UpdateTheme;
import saldo.receiptscanner.app.domain.usecase.system.GetNightMode;

public final class SelectThemeViewModel_Factory implements Factory<SelectThemeViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UpdateTheme> updateThemeProvider;

  private final Provider<GetNightMode> getNightModeProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SelectThemeViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<UpdateTheme> updateThemeProvider, Provider<GetNightMode> getNightModeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.updateThemeProvider = updateThemeProvider;
    this.getNightModeProvider = getNightModeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Every call constructs a new view model. Arguments are evaluated left to right, so the
   * providers run in field order. Whether they hand back shared or fresh dependencies depends on
   * how each one is bound.
   */
  @Override
  public SelectThemeViewModel get() {
    return newInstance(accountRepositoryProvider.get(), updateThemeProvider.get(), getNightModeProvider.get(), savedStateHandleProvider.get());
  }

  public static SelectThemeViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UpdateTheme> updateThemeProvider, Provider<GetNightMode> getNightModeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SelectThemeViewModel_Factory(accountRepositoryProvider, updateThemeProvider, getNightModeProvider, savedStateHandleProvider);
  }

  /**
   * Values pass straight to the constructor unchecked, so a null argument reaches the view model
   * as is.
   */
  public static SelectThemeViewModel newInstance(AccountRepository accountRepository,
      UpdateTheme updateTheme, GetNightMode getNightMode, SavedStateHandle savedStateHandle) {
    return new SelectThemeViewModel(accountRepository, updateTheme, getNightMode, savedStateHandle);
  }
}
