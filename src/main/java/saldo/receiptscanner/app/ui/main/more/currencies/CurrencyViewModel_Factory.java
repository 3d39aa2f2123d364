/*
 * Builds CurrencyViewModel instances from three providers: the currency-list use case, the
 * currency-update use case and a SavedStateHandle. get() asks each provider once per call and
 * passes the results to newInstance, which runs the view model constructor, while create() wraps
 * the providers into a factory. Because the SavedStateHandle also comes from a provider, which
 * handle each view model gets depends on the provider handed to create().
 */
package saldo.receiptscanner.app.ui.main.more.currencies;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.account.GetCurrencyList;
import saldo.receiptscanner.app.domain.usecase.account.UpdateCurrency;

public final class CurrencyViewModel_Factory implements Factory<CurrencyViewModel> {
  private final Provider<GetCurrencyList> getCurrencyListProvider;

  private final Provider<UpdateCurrency> updateCurrencyProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CurrencyViewModel_Factory(Provider<GetCurrencyList> getCurrencyListProvider,
      Provider<UpdateCurrency> updateCurrencyProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getCurrencyListProvider = getCurrencyListProvider;
    this.updateCurrencyProvider = updateCurrencyProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CurrencyViewModel get() {
    // No instance is cached here: every get() builds a new view model, so keeping one per screen
    // is up to the caller.
    return newInstance(getCurrencyListProvider.get(), updateCurrencyProvider.get(), savedStateHandleProvider.get());
  }

  public static CurrencyViewModel_Factory create(
      Provider<GetCurrencyList> getCurrencyListProvider,
      Provider<UpdateCurrency> updateCurrencyProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CurrencyViewModel_Factory(getCurrencyListProvider, updateCurrencyProvider, savedStateHandleProvider);
  }

  public static CurrencyViewModel newInstance(GetCurrencyList getCurrencyList,
      UpdateCurrency updateCurrency, SavedStateHandle savedStateHandle) {
    return new CurrencyViewModel(getCurrencyList, updateCurrency, savedStateHandle);
  }
}
