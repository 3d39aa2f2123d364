/*
 * Supplies GetOpenedReport instances to Dagger by wrapping a ReportsRepository provider. The
 * constructor and create() only store the provider, while get() pulls the repository and builds a
 * fresh GetOpenedReport each time.
 */
package saldo.receiptscanner.app.domain.usecase.reports;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.interfaces.ReportsRepository;

@SuppressWarnings("unchecked")
public final class GetOpenedReport_Factory implements Factory<GetOpenedReport> {
  private final Provider<ReportsRepository> reportsRepositoryProvider;

  public GetOpenedReport_Factory(Provider<ReportsRepository> reportsRepositoryProvider) {
    this.reportsRepositoryProvider = reportsRepositoryProvider;
  }

  @Override
  public GetOpenedReport get() {
    return newInstance(reportsRepositoryProvider.get());
  }

  public static GetOpenedReport_Factory create(
      Provider<ReportsRepository> reportsRepositoryProvider) {
    return new GetOpenedReport_Factory(reportsRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository, skipping the provider
   * entirely.
   */
  public static GetOpenedReport newInstance(ReportsRepository reportsRepository) {
    return new GetOpenedReport(reportsRepository);
  }
}
