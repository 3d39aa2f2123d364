/*
 * Supplies RemoteConfigRepositoryImpl instances to Dagger. get obtains a Context from the stored
 * provider on every call and passes it to newInstance, which calls the constructor.
 */
package saldo.receiptscanner.app.data.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigRepositoryImpl_Factory implements Factory<RemoteConfigRepositoryImpl> {
  private final Provider<Context> ctxProvider;

  public RemoteConfigRepositoryImpl_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public RemoteConfigRepositoryImpl get() {
    // Builds a new repository per call; this factory holds no instance.
    return newInstance(ctxProvider.get());
  }

  public static RemoteConfigRepositoryImpl_Factory create(Provider<Context> ctxProvider) {
    return new RemoteConfigRepositoryImpl_Factory(ctxProvider);
  }

  public static RemoteConfigRepositoryImpl newInstance(Context ctx) {
    return new RemoteConfigRepositoryImpl(ctx);
  }
}
