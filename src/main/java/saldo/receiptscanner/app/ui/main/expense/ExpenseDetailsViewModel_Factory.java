/*
 * Builds ExpenseDetailsViewModel instances for Dagger from eleven dependencies. They cover the
 * Android Context, SavedStateHandle, receipt photo URI, expense saving and creation, date
 * formatting, analytics, merchant names, save and premium checks, and expense updates. The
 * constructor and create only keep the providers. get resolves every one of them once per call, in
 * newInstance's parameter order, and passes the results to the view model's constructor, so each
 * get returns a new view model. newInstance skips the providers entirely for callers that already
 * hold the dependencies.
 */
package saldo.receiptscanner.app.ui.main.expense;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.account.CanSaveExpense;
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser;
import saldo.receiptscanner.app.domain.usecase.expenses.CreateNewExpense;
import saldo.receiptscanner.app.domain.usecase.expenses.GetLocalExpenseUpdates;
import saldo.receiptscanner.app.domain.usecase.expenses.GetMerchantNamesFromExpenses;
import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense;
import saldo.receiptscanner.app.domain.usecase.formats.FormatDate;
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri;

public final class ExpenseDetailsViewModel_Factory implements Factory<ExpenseDetailsViewModel> {
  /**
   * Kept as a provider like every other field, so no dependency is resolved until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider;

  private final Provider<SaveLocalExpense> saveLocalExpenseProvider;

  private final Provider<CreateNewExpense> createNewExpenseProvider;

  /**
   * SavedStateHandle comes fifth here rather than right after Context as in MainViewModel_Factory;
   * the order only has to match newInstance and the view model's constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FormatDate> formatDateProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<GetMerchantNamesFromExpenses> getMerchantNamesFromExpensesProvider;

  private final Provider<CanSaveExpense> canSaveExpenseProvider;

  private final Provider<IsPremiumUser> isPremiumUserProvider;

  /**
   * Last in every argument list, so a dependency appended after it must be added to the
   * constructor, create, get and newInstance alike.
   */
  private final Provider<GetLocalExpenseUpdates> getLocalExpenseUpdatesProvider;

  /**
   * Only stores the providers; calling none of them keeps factory construction free of dependency
   * lookups.
   */
  public ExpenseDetailsViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider,
      Provider<SaveLocalExpense> saveLocalExpenseProvider,
      Provider<CreateNewExpense> createNewExpenseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FormatDate> formatDateProvider, Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<GetMerchantNamesFromExpenses> getMerchantNamesFromExpensesProvider,
      Provider<CanSaveExpense> canSaveExpenseProvider, Provider<IsPremiumUser> isPremiumUserProvider,
      Provider<GetLocalExpenseUpdates> getLocalExpenseUpdatesProvider) {
    this.contextProvider = contextProvider;
    this.getReceiptPhotoUriProvider = getReceiptPhotoUriProvider;
    this.saveLocalExpenseProvider = saveLocalExpenseProvider;
    this.createNewExpenseProvider = createNewExpenseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.formatDateProvider = formatDateProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.getMerchantNamesFromExpensesProvider = getMerchantNamesFromExpensesProvider;
    this.canSaveExpenseProvider = canSaveExpenseProvider;
    this.isPremiumUserProvider = isPremiumUserProvider;
    this.getLocalExpenseUpdatesProvider = getLocalExpenseUpdatesProvider;
  }

  @Override
  public ExpenseDetailsViewModel get() {
    // All eleven parameter types differ, so reordering either side of this call fails to compile
    // instead of routing a dependency into the wrong slot.
    return newInstance(contextProvider.get(), getReceiptPhotoUriProvider.get(), saveLocalExpenseProvider.get(), createNewExpenseProvider.get(), savedStateHandleProvider.get(), formatDateProvider.get(), analyticsCoreProvider.get(), getMerchantNamesFromExpensesProvider.get(), canSaveExpenseProvider.get(), isPremiumUserProvider.get(), getLocalExpenseUpdatesProvider.get());
  }

  /**
   * Returns a new factory on every call, whereas AppViewModel_Factory.create reuses one shared
   * instance because it has no providers to hold.
   */
  public static ExpenseDetailsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GetReceiptPhotoUri> getReceiptPhotoUriProvider,
      Provider<SaveLocalExpense> saveLocalExpenseProvider,
      Provider<CreateNewExpense> createNewExpenseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FormatDate> formatDateProvider, Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<GetMerchantNamesFromExpenses> getMerchantNamesFromExpensesProvider,
      Provider<CanSaveExpense> canSaveExpenseProvider, Provider<IsPremiumUser> isPremiumUserProvider,
      Provider<GetLocalExpenseUpdates> getLocalExpenseUpdatesProvider) {
    return new ExpenseDetailsViewModel_Factory(contextProvider, getReceiptPhotoUriProvider, saveLocalExpenseProvider, createNewExpenseProvider, savedStateHandleProvider, formatDateProvider, analyticsCoreProvider, getMerchantNamesFromExpensesProvider, canSaveExpenseProvider, isPremiumUserProvider, getLocalExpenseUpdatesProvider);
  }

  /**
   * Forwards its arguments unchanged and in order to the ExpenseDetailsViewModel constructor
   * without checking them, so a null argument reaches the view model as is.
   */
  public static ExpenseDetailsViewModel newInstance(Context context,
      GetReceiptPhotoUri getReceiptPhotoUri, SaveLocalExpense saveLocalExpense,
      CreateNewExpense createNewExpense, SavedStateHandle savedStateHandle, FormatDate formatDate,
      AnalyticsCore analyticsCore, GetMerchantNamesFromExpenses getMerchantNamesFromExpenses,
      CanSaveExpense canSaveExpense, IsPremiumUser isPremiumUser,
      GetLocalExpenseUpdates getLocalExpenseUpdates) {
    return new ExpenseDetailsViewModel(context, getReceiptPhotoUri, saveLocalExpense, createNewExpense, savedStateHandle, formatDate, analyticsCore, getMerchantNamesFromExpenses, canSaveExpense, isPremiumUser, getLocalExpenseUpdates);
  }
}
