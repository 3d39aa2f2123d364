/*
 * Creates MigrationWorker objects by combining the Context and WorkerParameters given at call time
 * with an AccountService taken from a provider. It does not implement Factory, because the worker
 * needs arguments that only exist at runtime, and MigrationWorker_AssistedFactory_Impl calls get
 * for it.
 */
package saldo.receiptscanner.app.data.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import saldo.receiptscanner.app.data.network.api.AccountService;

public final class MigrationWorker_Factory {
  private final Provider<AccountService> accountServiceProvider;

  public MigrationWorker_Factory(Provider<AccountService> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  /**
   * AccountService is requested from the provider on each call, while ctx and params come straight
   * from the caller.
   */
  public MigrationWorker get(Context ctx, WorkerParameters params) {
    return newInstance(ctx, params, accountServiceProvider.get());
  }

  public static MigrationWorker_Factory create(Provider<AccountService> accountServiceProvider) {
    return new MigrationWorker_Factory(accountServiceProvider);
  }

  public static MigrationWorker newInstance(Context context, WorkerParameters workerParams,
      AccountService accountService) {
    return new MigrationWorker(context, workerParams, accountService);
  }
}
