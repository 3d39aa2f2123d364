/*
 * Builds ReportsViewModel instances on demand from five providers. Creating the factory only
 * stores the providers, and nothing is resolved until get() runs. get() then draws one value from
 * each provider in the constructor's parameter order and passes them to newInstance, which calls
 * the constructor. newInstance can also be called directly with dependencies already in hand, so
 * no providers are needed.
 */
package saldo.receiptscanner.app.ui.main.reports;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.expenses.GetExpensesUpdates;
import saldo.receiptscanner.app.domain.usecase.reports.DeleteLocalReport;
import saldo.receiptscanner.app.domain.usecase.reports.GetReportsUpdates;

public final class ReportsViewModel_Factory implements Factory<ReportsViewModel> {
  private final Provider<GetExpensesUpdates> getExpensesUpdatesProvider;

  private final Provider<GetReportsUpdates> getReportsUpdatesProvider;

  private final Provider<DeleteLocalReport> deleteLocalReportProvider;

  /**
   * The SavedStateHandle is supplied through a provider like the other dependencies, so the handle
   * each view model receives is whatever that provider returns at the time of the call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public ReportsViewModel_Factory(Provider<GetExpensesUpdates> getExpensesUpdatesProvider,
      Provider<GetReportsUpdates> getReportsUpdatesProvider,
      Provider<DeleteLocalReport> deleteLocalReportProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    this.getExpensesUpdatesProvider = getExpensesUpdatesProvider;
    this.getReportsUpdatesProvider = getReportsUpdatesProvider;
    this.deleteLocalReportProvider = deleteLocalReportProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  @Override
  public ReportsViewModel get() {
    // Every call queries all five providers afresh and returns a new view model. Arguments follow
    // the exact parameter order of the constructor, so a change to that signature must be mirrored
    // both here and in newInstance.
    return newInstance(getExpensesUpdatesProvider.get(), getReportsUpdatesProvider.get(), deleteLocalReportProvider.get(), savedStateHandleProvider.get(), analyticsCoreProvider.get());
  }

  public static ReportsViewModel_Factory create(
      Provider<GetExpensesUpdates> getExpensesUpdatesProvider,
      Provider<GetReportsUpdates> getReportsUpdatesProvider,
      Provider<DeleteLocalReport> deleteLocalReportProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new ReportsViewModel_Factory(getExpensesUpdatesProvider, getReportsUpdatesProvider, deleteLocalReportProvider, savedStateHandleProvider, analyticsCoreProvider);
  }

  /**
   * Static, so that callers holding the five dependencies can construct the view model without
   * wrapping them in providers.
   */
  public static ReportsViewModel newInstance(GetExpensesUpdates getExpensesUpdates,
      GetReportsUpdates getReportsUpdates, DeleteLocalReport deleteLocalReport,
      SavedStateHandle savedStateHandle, AnalyticsCore analyticsCore) {
    return new ReportsViewModel(getExpensesUpdates, getReportsUpdates, deleteLocalReport, savedStateHandle, analyticsCore);
  }
}
