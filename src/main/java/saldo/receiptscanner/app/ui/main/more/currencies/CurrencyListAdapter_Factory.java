/*
 * Builds CurrencyListAdapter objects for Dagger: the three providers given to the constructor are
 * stored, and each get() call takes one value from every provider and passes them to newInstance,
 * which runs the adapter's constructor. create() is the static way to make the factory, and
 * newInstance can be called directly when the context and use cases are already at hand.
 */
package saldo.receiptscanner.app.ui.main.more.currencies;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.account.GetCurrency;
import saldo.receiptscanner.app.domain.usecase.account.GetCurrencyByLocale;

public final class CurrencyListAdapter_Factory implements Factory<CurrencyListAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<GetCurrency> getCurrencyProvider;

  private final Provider<GetCurrencyByLocale> getCurrencyByLocaleProvider;

  public CurrencyListAdapter_Factory(Provider<Context> contextProvider,
      Provider<GetCurrency> getCurrencyProvider,
      Provider<GetCurrencyByLocale> getCurrencyByLocaleProvider) {
    this.contextProvider = contextProvider;
    this.getCurrencyProvider = getCurrencyProvider;
    this.getCurrencyByLocaleProvider = getCurrencyByLocaleProvider;
  }

  @Override
  public CurrencyListAdapter get() {
    // Providers are asked in constructor-argument order, context first, and nothing is cached
    // here, so each call yields a separate adapter.
    return newInstance(contextProvider.get(), getCurrencyProvider.get(), getCurrencyByLocaleProvider.get());
  }

  public static CurrencyListAdapter_Factory create(Provider<Context> contextProvider,
      Provider<GetCurrency> getCurrencyProvider,
      Provider<GetCurrencyByLocale> getCurrencyByLocaleProvider) {
    return new CurrencyListAdapter_Factory(contextProvider, getCurrencyProvider, getCurrencyByLocaleProvider);
  }

  public static CurrencyListAdapter newInstance(Context context, GetCurrency getCurrency,
      GetCurrencyByLocale getCurrencyByLocale) {
    return new CurrencyListAdapter(context, getCurrency, getCurrencyByLocale);
  }
}
