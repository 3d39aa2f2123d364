/*
 * Produces PushReports use cases for Dagger from providers of GetReports, GetReport,
 * SaveLocalReport and CloudService. The constructor and create() only store the providers. get()
 * resolves all four left to right and passes them to newInstance(), so each call yields a new
 * PushReports.
 */
package saldo.receiptscanner.app.domain.usecase.sync.push;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.data.network.api.CloudService;
import saldo.receiptscanner.app.domain.usecase.reports.GetReport;
import saldo.receiptscanner.app.domain.usecase.reports.GetReports;
import saldo.receiptscanner.app.domain.usecase.reports.SaveLocalReport;

@SuppressWarnings("unchecked")
public final class PushReports_Factory implements Factory<PushReports> {
  private final Provider<GetReports> getReportsProvider;

  private final Provider<GetReport> getReportProvider;

  /**
   * Supplies the SaveLocalReport use case, which fills the constructor's third slot.
   */
  private final Provider<SaveLocalReport> saveReportProvider;

  private final Provider<CloudService> cloudServiceProvider;

  public PushReports_Factory(
      Provider<GetReports> getReportsProvider,
      Provider<GetReport> getReportProvider,
      Provider<SaveLocalReport> saveReportProvider,
      Provider<CloudService> cloudServiceProvider) {
    this.getReportsProvider = getReportsProvider;
    this.getReportProvider = getReportProvider;
    this.saveReportProvider = saveReportProvider;
    this.cloudServiceProvider = cloudServiceProvider;
  }

  @Override
  public PushReports get() {
    // If any provider throws, the providers after it are not called and no PushReports is built.
    return newInstance(
        getReportsProvider.get(),
        getReportProvider.get(),
        saveReportProvider.get(),
        cloudServiceProvider.get());
  }

  public static PushReports_Factory create(
      Provider<GetReports> getReportsProvider,
      Provider<GetReport> getReportProvider,
      Provider<SaveLocalReport> saveReportProvider,
      Provider<CloudService> cloudServiceProvider) {
    return new PushReports_Factory(
        getReportsProvider, getReportProvider, saveReportProvider, cloudServiceProvider);
  }

  /**
   * Argument order mirrors PushCategories: the three report use cases come first and the
   * CloudService last, matching the PushReports constructor.
   */
  public static PushReports newInstance(
      GetReports getReports,
      GetReport getReport,
      SaveLocalReport saveReport,
      CloudService cloudService) {
    return new PushReports(getReports, getReport, saveReport, cloudService);
  }
}
