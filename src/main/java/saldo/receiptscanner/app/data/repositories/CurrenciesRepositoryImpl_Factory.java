/*
 * Supplies CurrenciesRepositoryImpl instances to Dagger. get fetches a Context from the stored
 * provider on each call and passes it to newInstance, which calls the constructor.
 */
package saldo.receiptscanner.app.data.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrenciesRepositoryImpl_Factory implements Factory<CurrenciesRepositoryImpl> {
  private final Provider<Context> ctxProvider;

  public CurrenciesRepositoryImpl_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public CurrenciesRepositoryImpl get() {
    // A new repository is constructed on every call; nothing is cached here.
    return newInstance(ctxProvider.get());
  }

  public static CurrenciesRepositoryImpl_Factory create(Provider<Context> ctxProvider) {
    return new CurrenciesRepositoryImpl_Factory(ctxProvider);
  }

  public static CurrenciesRepositoryImpl newInstance(Context ctx) {
    return new CurrenciesRepositoryImpl(ctx);
  }
}
