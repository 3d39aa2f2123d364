/*
 * Supplies SecuredStorageImpl instances to Dagger. Each get call fetches a Context from the stored
 * provider and forwards it to newInstance, which constructs the storage.
 */
package saldo.receiptscanner.app.data.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecuredStorageImpl_Factory implements Factory<SecuredStorageImpl> {
  private final Provider<Context> ctxProvider;

  public SecuredStorageImpl_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public SecuredStorageImpl get() {
    // Constructs a new storage object on every call.
    return newInstance(ctxProvider.get());
  }

  public static SecuredStorageImpl_Factory create(Provider<Context> ctxProvider) {
    return new SecuredStorageImpl_Factory(ctxProvider);
  }

  public static SecuredStorageImpl newInstance(Context ctx) {
    return new SecuredStorageImpl(ctx);
  }
}
