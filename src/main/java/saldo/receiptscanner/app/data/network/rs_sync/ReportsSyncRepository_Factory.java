/*
 * Builds ReportsSyncRepository instances from SyncStorage, SyncApi and ReportsRepository
 * providers. Each get call resolves the three providers in that order and passes the values to
 * newInstance, which invokes the constructor. create and the constructor only store the providers,
 * so no dependency is touched until get runs.
 */
package saldo.receiptscanner.app.data.network.rs_sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.auth.sync.SyncStorage;
import saldo.receiptscanner.app.data.network.api.cloud.SyncApi;
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository;

public final class ReportsSyncRepository_Factory implements Factory<ReportsSyncRepository> {
  private final Provider<SyncStorage> syncStorageProvider;

  private final Provider<SyncApi> syncApiProvider;

  private final Provider<ReportsRepository> reportsRepositoryProvider;

  public ReportsSyncRepository_Factory(Provider<SyncStorage> syncStorageProvider,
      Provider<SyncApi> syncApiProvider,
      Provider<ReportsRepository> reportsRepositoryProvider) {
    this.syncStorageProvider = syncStorageProvider;
    this.syncApiProvider = syncApiProvider;
    this.reportsRepositoryProvider = reportsRepositoryProvider;
  }

  @Override
  public ReportsSyncRepository get() {
    // Nothing is cached here: two get calls run each provider twice and return two distinct
    // repositories. Any single shared instance must come from scoping on the providers.
    return newInstance(syncStorageProvider.get(), syncApiProvider.get(), reportsRepositoryProvider.get());
  }

  public static ReportsSyncRepository_Factory create(Provider<SyncStorage> syncStorageProvider,
      Provider<SyncApi> syncApiProvider,
      Provider<ReportsRepository> reportsRepositoryProvider) {
    return new ReportsSyncRepository_Factory(syncStorageProvider, syncApiProvider, reportsRepositoryProvider);
  }

  public static ReportsSyncRepository newInstance(SyncStorage syncStorage, SyncApi syncApi,
      ReportsRepository reportsRepository) {
    return new ReportsSyncRepository(syncStorage, syncApi, reportsRepository);
  }
}
