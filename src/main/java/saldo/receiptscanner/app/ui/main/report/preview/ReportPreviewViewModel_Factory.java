/*
 * Builds ReportPreviewViewModel objects from three providers: a Context, a GetReportPdfPreview and
 * a SavedStateHandle. The constructor and create only store the providers. Each get() call takes
 * one value from each provider and passes them to newInstance, which calls the view model
 * constructor.
 */
package saldo.receiptscanner.app.ui.main.report.preview;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.reports.GetReportPdfPreview;

public final class ReportPreviewViewModel_Factory implements Factory<ReportPreviewViewModel> {
  private final Provider<Context> ctxProvider;

  private final Provider<GetReportPdfPreview> getReportPreviewProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ReportPreviewViewModel_Factory(Provider<Context> ctxProvider,
      Provider<GetReportPdfPreview> getReportPreviewProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.ctxProvider = ctxProvider;
    this.getReportPreviewProvider = getReportPreviewProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ReportPreviewViewModel get() {
    // The providers are read in constructor-argument order on each call, so every view model gets
    // values fetched at that moment rather than values cached when the factory was built.
    return newInstance(ctxProvider.get(), getReportPreviewProvider.get(), savedStateHandleProvider.get());
  }

  public static ReportPreviewViewModel_Factory create(Provider<Context> ctxProvider,
      Provider<GetReportPdfPreview> getReportPreviewProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ReportPreviewViewModel_Factory(ctxProvider, getReportPreviewProvider, savedStateHandleProvider);
  }

  public static ReportPreviewViewModel newInstance(Context ctx,
      GetReportPdfPreview getReportPreview, SavedStateHandle savedStateHandle) {
    return new ReportPreviewViewModel(ctx, getReportPreview, savedStateHandle);
  }
}
