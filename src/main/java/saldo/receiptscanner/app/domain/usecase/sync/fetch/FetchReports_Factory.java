/*
 * Produces FetchReports use cases for Dagger from a CloudService provider and a ReportsRepository
 * provider. Both stay unresolved until get(), which builds a new FetchReports per call.
 */
package saldo.receiptscanner.app.domain.usecase.sync.fetch;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.data.network.api.CloudService;
import saldo.receiptscanner.app.domain.interfaces.ReportsRepository;

@SuppressWarnings("unchecked")
public final class FetchReports_Factory implements Factory<FetchReports> {
  private final Provider<CloudService> cloudServiceProvider;

  private final Provider<ReportsRepository> reportsRepositoryProvider;

  public FetchReports_Factory(
      Provider<CloudService> cloudServiceProvider,
      Provider<ReportsRepository> reportsRepositoryProvider) {
    this.cloudServiceProvider = cloudServiceProvider;
    this.reportsRepositoryProvider = reportsRepositoryProvider;
  }

  @Override
  public FetchReports get() {
    // The cloud service is resolved first and the repository second, matching the FetchReports
    // constructor order.
    return newInstance(cloudServiceProvider.get(), reportsRepositoryProvider.get());
  }

  public static FetchReports_Factory create(
      Provider<CloudService> cloudServiceProvider,
      Provider<ReportsRepository> reportsRepositoryProvider) {
    return new FetchReports_Factory(cloudServiceProvider, reportsRepositoryProvider);
  }

  /**
   * Builds FetchReports from dependencies the caller already holds, with the cloud service first,
   * as in get().
   */
  public static FetchReports newInstance(
      CloudService cloudService, ReportsRepository reportsRepository) {
    return new FetchReports(cloudService, reportsRepository);
  }
}
