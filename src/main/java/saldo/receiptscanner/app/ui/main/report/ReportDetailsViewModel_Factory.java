/*
 * Creates ReportDetailsViewModel from thirteen injected dependencies, among them an Android
 * Context, a SavedStateHandle, an AnalyticsCore and several report and formatting use cases.
 * Construction of the factory stores providers only, so nothing is resolved until get runs. get
 * then reads all thirteen providers and passes the results, position by position, to newInstance.
 * Adding, removing or reordering a view model constructor parameter means changing the fields, the
 * parameter lists of the constructor, create and newInstance, and both argument lists together.
 */
package saldo.receiptscanner.app.ui.main.report;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.account.CanPreviewReport;
import saldo.receiptscanner.app.domain.usecase.account.CanSaveReport;
import saldo.receiptscanner.app.domain.usecase.account.CanSendReport;
import saldo.receiptscanner.app.domain.usecase.converter.ConvertAmount;
import saldo.receiptscanner.app.domain.usecase.formats.FormatDate;
import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice;
import saldo.receiptscanner.app.domain.usecase.reports.CreateNewReport;
import saldo.receiptscanner.app.domain.usecase.reports.GetReportCSV;
import saldo.receiptscanner.app.domain.usecase.reports.InMemoryReportExpenses;
import saldo.receiptscanner.app.domain.usecase.reports.SaveLocalReport;

public final class ReportDetailsViewModel_Factory implements Factory<ReportDetailsViewModel> {
  /**
   * No qualifier is attached, so whichever binding the graph has for plain Context decides what
   * the view model receives.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CreateNewReport> createNewReportProvider;

  private final Provider<SaveLocalReport> saveLocalReportProvider;

  private final Provider<FormatPrice> formatPriceProvider;

  private final Provider<FormatDate> formatDateProvider;

  private final Provider<ConvertAmount> convertAmountProvider;

  private final Provider<InMemoryReportExpenses> inMemoryReportExpensesProvider;

  /**
   * Read only inside get, so each view model gets the handle available at the moment it is built,
   * not one captured when the factory was made.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The same AnalyticsCore type is also injected into ReportDetailsFragment. Whether the fragment
   * and the view model share one instance depends on how that type is bound.
   */
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<GetReportCSV> getReportCSVProvider;

  private final Provider<CanSaveReport> canSaveReportProvider;

  private final Provider<CanPreviewReport> canPreviewReportProvider;

  private final Provider<CanSendReport> canSendReportProvider;

  public ReportDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<CreateNewReport> createNewReportProvider,
      Provider<SaveLocalReport> saveLocalReportProvider,
      Provider<FormatPrice> formatPriceProvider, Provider<FormatDate> formatDateProvider,
      Provider<ConvertAmount> convertAmountProvider,
      Provider<InMemoryReportExpenses> inMemoryReportExpensesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider, Provider<GetReportCSV> getReportCSVProvider,
      Provider<CanSaveReport> canSaveReportProvider,
      Provider<CanPreviewReport> canPreviewReportProvider,
      Provider<CanSendReport> canSendReportProvider) {
    this.contextProvider = contextProvider;
    this.createNewReportProvider = createNewReportProvider;
    this.saveLocalReportProvider = saveLocalReportProvider;
    this.formatPriceProvider = formatPriceProvider;
    this.formatDateProvider = formatDateProvider;
    this.convertAmountProvider = convertAmountProvider;
    this.inMemoryReportExpensesProvider = inMemoryReportExpensesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.getReportCSVProvider = getReportCSVProvider;
    this.canSaveReportProvider = canSaveReportProvider;
    this.canPreviewReportProvider = canPreviewReportProvider;
    this.canSendReportProvider = canSendReportProvider;
  }

  /**
   * Each call builds a new view model. The thirteen arguments are evaluated left to right, so the
   * providers run in field order, and one that throws stops construction before any later provider
   * is read.
   */
  @Override
  public ReportDetailsViewModel get() {
    return newInstance(contextProvider.get(), createNewReportProvider.get(), saveLocalReportProvider.get(), formatPriceProvider.get(), formatDateProvider.get(), convertAmountProvider.get(), inMemoryReportExpensesProvider.get(), savedStateHandleProvider.get(), analyticsCoreProvider.get(), getReportCSVProvider.get(), canSaveReportProvider.get(), canPreviewReportProvider.get(), canSendReportProvider.get());
  }

  /**
   * Only stores the providers and performs no lookups, so building the factory cannot fail because
   * a dependency is unavailable; such a failure would surface later, in get.
   */
  public static ReportDetailsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CreateNewReport> createNewReportProvider,
      Provider<SaveLocalReport> saveLocalReportProvider,
      Provider<FormatPrice> formatPriceProvider, Provider<FormatDate> formatDateProvider,
      Provider<ConvertAmount> convertAmountProvider,
      Provider<InMemoryReportExpenses> inMemoryReportExpensesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider, Provider<GetReportCSV> getReportCSVProvider,
      Provider<CanSaveReport> canSaveReportProvider,
      Provider<CanPreviewReport> canPreviewReportProvider,
      Provider<CanSendReport> canSendReportProvider) {
    return new ReportDetailsViewModel_Factory(contextProvider, createNewReportProvider, saveLocalReportProvider, formatPriceProvider, formatDateProvider, convertAmountProvider, inMemoryReportExpensesProvider, savedStateHandleProvider, analyticsCoreProvider, getReportCSVProvider, canSaveReportProvider, canPreviewReportProvider, canSendReportProvider);
  }

  /**
   * Builds the view model straight from ready values and skips the providers entirely. Arguments,
   * including nulls, are forwarded unchecked in the same order as the parameters.
   */
  public static ReportDetailsViewModel newInstance(Context context, CreateNewReport createNewReport,
      SaveLocalReport saveLocalReport, FormatPrice formatPrice, FormatDate formatDate,
      ConvertAmount convertAmount, InMemoryReportExpenses inMemoryReportExpenses,
      SavedStateHandle savedStateHandle, AnalyticsCore analyticsCore, GetReportCSV getReportCSV,
      CanSaveReport canSaveReport, CanPreviewReport canPreviewReport, CanSendReport canSendReport) {
    return new ReportDetailsViewModel(context, createNewReport, saveLocalReport, formatPrice, formatDate, convertAmount, inMemoryReportExpenses, savedStateHandle, analyticsCore, getReportCSV, canSaveReport, canPreviewReport, canSendReport);
  }
}
