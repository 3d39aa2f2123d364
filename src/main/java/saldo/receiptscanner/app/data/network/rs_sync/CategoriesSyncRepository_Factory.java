/*
 * Builds CategoriesSyncRepository instances from three providers: SyncStorage, SyncApi and a
 * CategoriesRepository. Each get draws one value from every provider and passes them to
 * newInstance, which calls the constructor. create is the static entry point that captures the
 * providers and touches none of them.
 */
package saldo.receiptscanner.app.data.network.rs_sync;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.auth.sync.SyncStorage;
import saldo.receiptscanner.app.data.network.api.cloud.SyncApi;
import saldo.receiptscanner.app.domain.interfaces.CategoriesRepository;

public final class CategoriesSyncRepository_Factory implements Factory<CategoriesSyncRepository> {
  private final Provider<SyncStorage> syncStorageProvider;

  private final Provider<SyncApi> syncApiProvider;

  private final Provider<CategoriesRepository> clientsRepositoryProvider;

  public CategoriesSyncRepository_Factory(Provider<SyncStorage> syncStorageProvider,
      Provider<SyncApi> syncApiProvider,
      Provider<CategoriesRepository> clientsRepositoryProvider) {
    this.syncStorageProvider = syncStorageProvider;
    this.syncApiProvider = syncApiProvider;
    this.clientsRepositoryProvider = clientsRepositoryProvider;
  }

  @Override
  public CategoriesSyncRepository get() {
    // Arguments are resolved left to right: storage, then API, then repository. If one provider
    // throws, the later ones are not called and no repository is built.
    return newInstance(syncStorageProvider.get(), syncApiProvider.get(), clientsRepositoryProvider.get());
  }

  public static CategoriesSyncRepository_Factory create(
      Provider<SyncStorage> syncStorageProvider, Provider<SyncApi> syncApiProvider,
      Provider<CategoriesRepository> clientsRepositoryProvider) {
    return new CategoriesSyncRepository_Factory(syncStorageProvider, syncApiProvider, clientsRepositoryProvider);
  }

  /**
   * Can be used without providers when the three values are already in hand.
   */
  public static CategoriesSyncRepository newInstance(SyncStorage syncStorage, SyncApi syncApi,
      CategoriesRepository clientsRepository) {
    return new CategoriesSyncRepository(syncStorage, syncApi, clientsRepository);
  }
}
