/*
 * Builds SelectExpenseViewModel objects from five providers: GetRecognizedExpenses,
 * GetRecognizedExpensesUpdates, SearchRecognizedExpenses, InMemoryReportExpenses and
 * SavedStateHandle. The constructor and create only store the providers. Each get() call takes one
 * value from each provider and passes them to newInstance, which calls the view model constructor
 * with the arguments in the same order.
 */
package saldo.receiptscanner.app.ui.main.report.select_expense;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.expenses.GetRecognizedExpenses;
import saldo.receiptscanner.app.domain.usecase.expenses.GetRecognizedExpensesUpdates;
import saldo.receiptscanner.app.domain.usecase.expenses.SearchRecognizedExpenses;
import saldo.receiptscanner.app.domain.usecase.reports.InMemoryReportExpenses;

public final class SelectExpenseViewModel_Factory implements Factory<SelectExpenseViewModel> {
  private final Provider<GetRecognizedExpenses> getRecognizedExpensesUseCaseProvider;

  private final Provider<GetRecognizedExpensesUpdates> getRecognizedExpensesUpdatesProvider;

  private final Provider<SearchRecognizedExpenses> searchRecognizedExpensesProvider;

  /**
   * This factory decides nothing about sharing. Whether successive get() calls return one shared
   * InMemoryReportExpenses or fresh ones depends on the scope of its binding.
   */
  private final Provider<InMemoryReportExpenses> inMemoryReportExpensesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SelectExpenseViewModel_Factory(
      Provider<GetRecognizedExpenses> getRecognizedExpensesUseCaseProvider,
      Provider<GetRecognizedExpensesUpdates> getRecognizedExpensesUpdatesProvider,
      Provider<SearchRecognizedExpenses> searchRecognizedExpensesProvider,
      Provider<InMemoryReportExpenses> inMemoryReportExpensesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getRecognizedExpensesUseCaseProvider = getRecognizedExpensesUseCaseProvider;
    this.getRecognizedExpensesUpdatesProvider = getRecognizedExpensesUpdatesProvider;
    this.searchRecognizedExpensesProvider = searchRecognizedExpensesProvider;
    this.inMemoryReportExpensesProvider = inMemoryReportExpensesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public SelectExpenseViewModel get() {
    // Each call builds a new view model and asks every provider again. The argument order must
    // match newInstance; because all five types differ, a swapped argument fails to compile rather
    // than passing the wrong object.
    return newInstance(getRecognizedExpensesUseCaseProvider.get(), getRecognizedExpensesUpdatesProvider.get(), searchRecognizedExpensesProvider.get(), inMemoryReportExpensesProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * create is equivalent to calling the constructor and keeps no cache, so each call returns a
   * separate factory holding the same providers.
   */
  public static SelectExpenseViewModel_Factory create(
      Provider<GetRecognizedExpenses> getRecognizedExpensesUseCaseProvider,
      Provider<GetRecognizedExpensesUpdates> getRecognizedExpensesUpdatesProvider,
      Provider<SearchRecognizedExpenses> searchRecognizedExpensesProvider,
      Provider<InMemoryReportExpenses> inMemoryReportExpensesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SelectExpenseViewModel_Factory(getRecognizedExpensesUseCaseProvider, getRecognizedExpensesUpdatesProvider, searchRecognizedExpensesProvider, inMemoryReportExpensesProvider, savedStateHandleProvider);
  }

  public static SelectExpenseViewModel newInstance(
      GetRecognizedExpenses getRecognizedExpensesUseCase,
      GetRecognizedExpensesUpdates getRecognizedExpensesUpdates,
      SearchRecognizedExpenses searchRecognizedExpenses,
      InMemoryReportExpenses inMemoryReportExpenses, SavedStateHandle savedStateHandle) {
    // newInstance bypasses the providers, so a caller can build a view model from values it
    // already holds, for example in a test.
    return new SelectExpenseViewModel(getRecognizedExpensesUseCase, getRecognizedExpensesUpdates, searchRecognizedExpenses, inMemoryReportExpenses, savedStateHandle);
  }
}
