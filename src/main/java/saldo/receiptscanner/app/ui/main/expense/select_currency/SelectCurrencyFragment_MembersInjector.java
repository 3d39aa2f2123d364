/*
 * Sets the currencyListAdapter field of a SelectCurrencyFragment from a Provider. injectMembers
 * asks the provider for an adapter each time it runs and passes it to the static
 * injectCurrencyListAdapter, which callers that already hold an adapter can also call directly.
 */
package saldo.receiptscanner.app.ui.main.expense.select_currency;

import dagger.MembersInjector;

import javax.inject.Provider;

import saldo.receiptscanner.app.ui.main.more.currencies.CurrencyListAdapter;

public final class SelectCurrencyFragment_MembersInjector implements MembersInjector<SelectCurrencyFragment> {
  private final Provider<CurrencyListAdapter> currencyListAdapterProvider;

  public SelectCurrencyFragment_MembersInjector(
      Provider<CurrencyListAdapter> currencyListAdapterProvider) {
    this.currencyListAdapterProvider = currencyListAdapterProvider;
  }

  public static MembersInjector<SelectCurrencyFragment> create(
      Provider<CurrencyListAdapter> currencyListAdapterProvider) {
    return new SelectCurrencyFragment_MembersInjector(currencyListAdapterProvider);
  }

  @Override
  public void injectMembers(SelectCurrencyFragment instance) {
    injectCurrencyListAdapter(instance, currencyListAdapterProvider.get());
  }

  public static void injectCurrencyListAdapter(SelectCurrencyFragment instance,
      CurrencyListAdapter currencyListAdapter) {
    // This is a plain field write that accepts null without checking and overwrites any adapter
    // already set.
    instance.currencyListAdapter = currencyListAdapter;
  }
}
