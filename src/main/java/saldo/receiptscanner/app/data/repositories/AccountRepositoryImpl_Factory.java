/*
 * Builds AccountRepositoryImpl objects for Dagger from four javax.inject Providers: a Context,
 * GetMasterKey, GetAmountFormat and GetCurrencyByLocale. create stores the providers once. Each
 * later get call asks every provider for a value and passes the four, in constructor order, to
 * newInstance, which is the only place the constructor is called. The factory caches nothing, so
 * every get constructs a new repository.
 */
package saldo.receiptscanner.app.data.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.account.GetCurrencyByLocale;
import saldo.receiptscanner.app.domain.usecase.formats.GetAmountFormat;
import saldo.receiptscanner.app.domain.usecase.system.GetMasterKey;

public final class AccountRepositoryImpl_Factory implements Factory<AccountRepositoryImpl> {
  private final Provider<Context> ctxProvider;

  private final Provider<GetMasterKey> getMasterKeyProvider;

  private final Provider<GetAmountFormat> getAmountFormatProvider;

  private final Provider<GetCurrencyByLocale> getCurrencyByLocaleProvider;

  public AccountRepositoryImpl_Factory(Provider<Context> ctxProvider,
      Provider<GetMasterKey> getMasterKeyProvider, Provider<GetAmountFormat> getAmountFormatProvider,
      Provider<GetCurrencyByLocale> getCurrencyByLocaleProvider) {
    this.ctxProvider = ctxProvider;
    this.getMasterKeyProvider = getMasterKeyProvider;
    this.getAmountFormatProvider = getAmountFormatProvider;
    this.getCurrencyByLocaleProvider = getCurrencyByLocaleProvider;
  }

  @Override
  public AccountRepositoryImpl get() {
    // Providers are queried in argument order on every call, so a provider that builds new objects
    // yields a new dependency each time.
    return newInstance(ctxProvider.get(), getMasterKeyProvider.get(), getAmountFormatProvider.get(), getCurrencyByLocaleProvider.get());
  }

  public static AccountRepositoryImpl_Factory create(Provider<Context> ctxProvider,
      Provider<GetMasterKey> getMasterKeyProvider, Provider<GetAmountFormat> getAmountFormatProvider,
      Provider<GetCurrencyByLocale> getCurrencyByLocaleProvider) {
    return new AccountRepositoryImpl_Factory(ctxProvider, getMasterKeyProvider, getAmountFormatProvider, getCurrencyByLocaleProvider);
  }

  /**
   * Static, so code that already holds the four dependencies can build the repository without
   * wrapping them in Providers.
   */
  public static AccountRepositoryImpl newInstance(Context ctx, GetMasterKey getMasterKey,
      GetAmountFormat getAmountFormat, GetCurrencyByLocale getCurrencyByLocale) {
    return new AccountRepositoryImpl(ctx, getMasterKey, getAmountFormat, getCurrencyByLocale);
  }
}
