/*
 * Builds ExpensesSyncRepository instances from three providers, SyncStorage, SyncApi and an
 * ExpenseRepository, held in fields set once by the constructor. Calling get resolves all three
 * and forwards them through newInstance to the constructor. create only wraps the constructor.
 */
package saldo.receiptscanner.app.data.network.rs_sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.auth.sync.SyncStorage;
import saldo.receiptscanner.app.data.network.api.cloud.SyncApi;
import saldo.receiptscanner.app.domain.interfaces.ExpenseRepository;

public final class ExpensesSyncRepository_Factory implements Factory<ExpensesSyncRepository> {
  private final Provider<SyncStorage> syncStorageProvider;

  private final Provider<SyncApi> syncApiProvider;

  /**
   * Supplies the ExpenseRepository instance that is passed as the constructor's third argument.
   */
  private final Provider<ExpenseRepository> reportsRepositoryProvider;

  public ExpensesSyncRepository_Factory(Provider<SyncStorage> syncStorageProvider,
      Provider<SyncApi> syncApiProvider, Provider<ExpenseRepository> reportsRepositoryProvider) {
    this.syncStorageProvider = syncStorageProvider;
    this.syncApiProvider = syncApiProvider;
    this.reportsRepositoryProvider = reportsRepositoryProvider;
  }

  @Override
  public ExpensesSyncRepository get() {
    // Every call yields a new ExpensesSyncRepository. The SyncApi and storage inside it may be
    // shared if their providers are scoped.
    return newInstance(syncStorageProvider.get(), syncApiProvider.get(), reportsRepositoryProvider.get());
  }

  public static ExpensesSyncRepository_Factory create(Provider<SyncStorage> syncStorageProvider,
      Provider<SyncApi> syncApiProvider,
      Provider<ExpenseRepository> reportsRepositoryProvider) {
    return new ExpensesSyncRepository_Factory(syncStorageProvider, syncApiProvider, reportsRepositoryProvider);
  }

  public static ExpensesSyncRepository newInstance(SyncStorage syncStorage, SyncApi syncApi,
      ExpenseRepository reportsRepository) {
    return new ExpensesSyncRepository(syncStorage, syncApi, reportsRepository);
  }
}
