/*
 * Builds ExpenseActionViewModel instances for Dagger from four providers: Context,
 * DeleteLocalExpense, SavedStateHandle and AnalyticsCore. get() takes one value from each provider
 * and passes them to newInstance, which calls the constructor, so every get() call yields a
 * separate view model. create is a static shortcut to the constructor, and the providers are kept
 * as given. Adding or reordering a constructor parameter means changing the fields, the
 * constructor, get(), create and newInstance together.
 */
package saldo.receiptscanner.app.ui.main.expenses.expense_action;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.expenses.DeleteLocalExpense;

public final class ExpenseActionViewModel_Factory implements Factory<ExpenseActionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DeleteLocalExpense> deleteLocalExpenseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public ExpenseActionViewModel_Factory(Provider<Context> contextProvider,
      Provider<DeleteLocalExpense> deleteLocalExpenseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    this.contextProvider = contextProvider;
    this.deleteLocalExpenseProvider = deleteLocalExpenseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  @Override
  public ExpenseActionViewModel get() {
    // The arguments must follow the view model constructor's parameter order, and the providers
    // are asked in that same order on each call.
    return newInstance(contextProvider.get(), deleteLocalExpenseProvider.get(), savedStateHandleProvider.get(), analyticsCoreProvider.get());
  }

  public static ExpenseActionViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DeleteLocalExpense> deleteLocalExpenseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new ExpenseActionViewModel_Factory(contextProvider, deleteLocalExpenseProvider, savedStateHandleProvider, analyticsCoreProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build the view model without going
   * through providers.
   */
  public static ExpenseActionViewModel newInstance(Context context,
      DeleteLocalExpense deleteLocalExpense, SavedStateHandle savedStateHandle,
      AnalyticsCore analyticsCore) {
    return new ExpenseActionViewModel(context, deleteLocalExpense, savedStateHandle, analyticsCore);
  }
}
