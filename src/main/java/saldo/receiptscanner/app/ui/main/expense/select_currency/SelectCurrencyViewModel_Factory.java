/*
 * Creates SelectCurrencyViewModel instances from a GetCurrencyList provider and a SavedStateHandle
 * provider. create stores both providers without resolving them. get resolves them when it is
 * called and goes through newInstance, the only place the constructor is called.
 */
package saldo.receiptscanner.app.ui.main.expense.select_currency;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.account.GetCurrencyList;

public final class SelectCurrencyViewModel_Factory implements Factory<SelectCurrencyViewModel> {
  private final Provider<GetCurrencyList> getCurrencyListProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SelectCurrencyViewModel_Factory(Provider<GetCurrencyList> getCurrencyListProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getCurrencyListProvider = getCurrencyListProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SelectCurrencyViewModel get() {
    // Each call requests both values again and constructs a separate view model, so no instance is
    // shared between calls.
    return newInstance(getCurrencyListProvider.get(), savedStateHandleProvider.get());
  }

  public static SelectCurrencyViewModel_Factory create(
      Provider<GetCurrencyList> getCurrencyListProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SelectCurrencyViewModel_Factory(getCurrencyListProvider, savedStateHandleProvider);
  }

  public static SelectCurrencyViewModel newInstance(GetCurrencyList getCurrencyList,
      SavedStateHandle savedStateHandle) {
    // The argument order, use case first and then the handle, follows the constructor's
    // declaration.
    return new SelectCurrencyViewModel(getCurrencyList, savedStateHandle);
  }
}
