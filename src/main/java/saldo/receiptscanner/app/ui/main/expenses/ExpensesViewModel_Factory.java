/*
 * Assembles an ExpensesViewModel from eight dependencies: an Android Context, a SavedStateHandle
 * and six use-case objects. The constructor and create only hold the providers. get resolves all
 * eight in one pass and hands them to newInstance, which forwards them unchanged to the view-model
 * constructor.
 */
package saldo.receiptscanner.app.ui.main.expenses;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.account.GetSubsDeductionStatus;
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser;
import saldo.receiptscanner.app.domain.usecase.expenses.CreateNewExpense;
import saldo.receiptscanner.app.domain.usecase.expenses.GetExpensesOfFreeTrialLeft;
import saldo.receiptscanner.app.domain.usecase.expenses.GetExpensesUpdates;
import saldo.receiptscanner.app.domain.usecase.expenses.SearchExpensesUpdates;

public final class ExpensesViewModel_Factory implements Factory<ExpensesViewModel> {
  /**
   * Supplies the Context given to the view model. Which Context it yields is decided by the
   * binding behind this provider, not here.
   */
  private final Provider<Context> ctxProvider;

  private final Provider<GetExpensesUpdates> getExpensesUpdatesProvider;

  private final Provider<SearchExpensesUpdates> searchExpensesUpdatesProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<IsPremiumUser> isPremiumUserProvider;

  private final Provider<GetSubsDeductionStatus> getSubsDeductionStatusProvider;

  private final Provider<GetExpensesOfFreeTrialLeft> getExpensesOfFreeTrialLeftProvider;

  private final Provider<CreateNewExpense> createNewExpenseProvider;

  /**
   * Every parameter has a distinct type, so if the argument order drifts between create, this
   * constructor and newInstance, the compiler rejects it instead of silently miswiring a
   * dependency.
   */
  public ExpensesViewModel_Factory(Provider<Context> ctxProvider,
      Provider<GetExpensesUpdates> getExpensesUpdatesProvider,
      Provider<SearchExpensesUpdates> searchExpensesUpdatesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IsPremiumUser> isPremiumUserProvider,
      Provider<GetSubsDeductionStatus> getSubsDeductionStatusProvider,
      Provider<GetExpensesOfFreeTrialLeft> getExpensesOfFreeTrialLeftProvider,
      Provider<CreateNewExpense> createNewExpenseProvider) {
    this.ctxProvider = ctxProvider;
    this.getExpensesUpdatesProvider = getExpensesUpdatesProvider;
    this.searchExpensesUpdatesProvider = searchExpensesUpdatesProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.isPremiumUserProvider = isPremiumUserProvider;
    this.getSubsDeductionStatusProvider = getSubsDeductionStatusProvider;
    this.getExpensesOfFreeTrialLeftProvider = getExpensesOfFreeTrialLeftProvider;
    this.createNewExpenseProvider = createNewExpenseProvider;
  }

  @Override
  public ExpensesViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in constructor order.
    // If one throws, the later providers are not called and no view model is built. Each
    // successful call returns a new view model.
    return newInstance(ctxProvider.get(), getExpensesUpdatesProvider.get(), searchExpensesUpdatesProvider.get(), savedStateHandleProvider.get(), isPremiumUserProvider.get(), getSubsDeductionStatusProvider.get(), getExpensesOfFreeTrialLeftProvider.get(), createNewExpenseProvider.get());
  }

  /**
   * Only wraps the providers in a new factory. Nothing is resolved until get is called.
   */
  public static ExpensesViewModel_Factory create(Provider<Context> ctxProvider,
      Provider<GetExpensesUpdates> getExpensesUpdatesProvider,
      Provider<SearchExpensesUpdates> searchExpensesUpdatesProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<IsPremiumUser> isPremiumUserProvider,
      Provider<GetSubsDeductionStatus> getSubsDeductionStatusProvider,
      Provider<GetExpensesOfFreeTrialLeft> getExpensesOfFreeTrialLeftProvider,
      Provider<CreateNewExpense> createNewExpenseProvider) {
    return new ExpensesViewModel_Factory(ctxProvider, getExpensesUpdatesProvider, searchExpensesUpdatesProvider, savedStateHandleProvider, isPremiumUserProvider, getSubsDeductionStatusProvider, getExpensesOfFreeTrialLeftProvider, createNewExpenseProvider);
  }

  /**
   * Being static, this lets callers that already hold all eight values build the view model
   * without providers. It adds no checks of its own.
   */
  public static ExpensesViewModel newInstance(Context ctx,
      GetExpensesUpdates getExpensesUpdates, SearchExpensesUpdates searchExpensesUpdates,
      SavedStateHandle savedStateHandle, IsPremiumUser isPremiumUser,
      GetSubsDeductionStatus getSubsDeductionStatus,
      GetExpensesOfFreeTrialLeft getExpensesOfFreeTrialLeft, CreateNewExpense createNewExpense) {
    return new ExpensesViewModel(ctx, getExpensesUpdates, searchExpensesUpdates, savedStateHandle, isPremiumUser, getSubsDeductionStatus, getExpensesOfFreeTrialLeft, createNewExpense);
  }
}
