/*
 * Builds RunMigration objects for Dagger from an Android Context provider; the Context is resolved
 * only when get() is called, and each call yields a new RunMigration built with whatever Context
 * the provider returns.
 */
package saldo.receiptscanner.app.domain.usecase.migration;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RunMigration_Factory implements Factory<RunMigration> {
  private final Provider<Context> ctxProvider;

  public RunMigration_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public RunMigration get() {
    return newInstance(ctxProvider.get());
  }

  public static RunMigration_Factory create(Provider<Context> ctxProvider) {
    return new RunMigration_Factory(ctxProvider);
  }

  public static RunMigration newInstance(Context ctx) {
    return new RunMigration(ctx);
  }
}
