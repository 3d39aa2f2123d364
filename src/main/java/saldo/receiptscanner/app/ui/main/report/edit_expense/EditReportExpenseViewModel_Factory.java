/*
 * Builds EditReportExpenseViewModel objects for Dagger. The factory stores a SavedStateHandle
 * provider, and each get() call takes a handle from that provider and passes it to newInstance,
 * which calls the constructor.
 */
package saldo.receiptscanner.app.ui.main.report.edit_expense;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditReportExpenseViewModel_Factory implements Factory<EditReportExpenseViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EditReportExpenseViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EditReportExpenseViewModel get() {
    // The provider is queried on every call rather than once at construction, so each new view
    // model gets whatever handle the provider yields at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static EditReportExpenseViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EditReportExpenseViewModel_Factory(savedStateHandleProvider);
  }

  public static EditReportExpenseViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new EditReportExpenseViewModel(savedStateHandle);
  }
}
