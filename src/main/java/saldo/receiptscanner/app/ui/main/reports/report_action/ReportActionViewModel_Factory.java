/*
 * Builds ReportActionViewModel instances from three providers. get() resolves the context, the
 * delete use case and the saved state in that order, then passes them to newInstance, which calls
 * the constructor. Nothing is resolved when the factory is created, only when get() is called.
 */
package saldo.receiptscanner.app.ui.main.reports.report_action;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.reports.DeleteLocalReport;

public final class ReportActionViewModel_Factory implements Factory<ReportActionViewModel> {
  /**
   * Which Context the view model receives is decided by whatever is bound to this provider, not by
   * this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeleteLocalReport> deleteLocalReportProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ReportActionViewModel_Factory(Provider<Context> contextProvider,
      Provider<DeleteLocalReport> deleteLocalReportProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.deleteLocalReportProvider = deleteLocalReportProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReportActionViewModel get() {
    // Returns a new view model on each call, with the arguments in the same order as the
    // constructor signature.
    return newInstance(contextProvider.get(), deleteLocalReportProvider.get(), savedStateHandleProvider.get());
  }

  public static ReportActionViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DeleteLocalReport> deleteLocalReportProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReportActionViewModel_Factory(contextProvider, deleteLocalReportProvider, savedStateHandleProvider);
  }

  public static ReportActionViewModel newInstance(Context context,
      DeleteLocalReport deleteLocalReport, SavedStateHandle savedStateHandle) {
    return new ReportActionViewModel(context, deleteLocalReport, savedStateHandle);
  }
}
