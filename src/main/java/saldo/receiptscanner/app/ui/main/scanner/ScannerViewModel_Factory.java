/*
 * Builds ScannerViewModel instances from seven dependencies. The constructor stores one Provider
 * per dependency. get() resolves every provider at call time, in constructor order, and passes the
 * results to newInstance, which just calls the ViewModel constructor. Because providers are kept
 * rather than values, each get() resolves dependencies afresh and returns a new ViewModel, so any
 * sharing comes only from how each provider is scoped. create is a static shorthand for the
 * constructor.
 */
package saldo.receiptscanner.app.ui.main.scanner;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser;
import saldo.receiptscanner.app.domain.usecase.expenses.CreateNewExpense;
import saldo.receiptscanner.app.domain.usecase.expenses.MakeReceiptImages;
import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScannerViewModel_Factory implements Factory<ScannerViewModel> {
  // Supplies the Context handed to the ViewModel; it is read only when get() runs.
  private final Provider<Context> ctxProvider;

  private final Provider<SaveLocalExpense> saveLocalExpenseProvider;

  private final Provider<MakeReceiptImages> makeReceiptImagesProvider;

  private final Provider<CreateNewExpense> createNewExpenseProvider;

  // Resolved on each get() call and never cached here, so each new ViewModel receives whatever
  // handle the provider returns at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<IsPremiumUser> isPremiumUserProvider;

  public ScannerViewModel_Factory(Provider<Context> ctxProvider,
      Provider<SaveLocalExpense> saveLocalExpenseProvider,
      Provider<MakeReceiptImages> makeReceiptImagesProvider,
      Provider<CreateNewExpense> createNewExpenseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<IsPremiumUser> isPremiumUserProvider) {
    this.ctxProvider = ctxProvider;
    this.saveLocalExpenseProvider = saveLocalExpenseProvider;
    this.makeReceiptImagesProvider = makeReceiptImagesProvider;
    this.createNewExpenseProvider = createNewExpenseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.isPremiumUserProvider = isPremiumUserProvider;
  }

  @Override
  public ScannerViewModel get() {
    // Arguments are evaluated left to right. If one provider throws, the later ones are not
    // resolved and no ViewModel is built. The order must match newInstance's parameters, and
    // because all seven types differ, a mix-up fails to compile.
    return newInstance(ctxProvider.get(), saveLocalExpenseProvider.get(), makeReceiptImagesProvider.get(), createNewExpenseProvider.get(), savedStateHandleProvider.get(), analyticsCoreProvider.get(), isPremiumUserProvider.get());
  }

  // Static equivalent of the constructor, keeping the same create entry point as the other
  // factories.
  public static ScannerViewModel_Factory create(Provider<Context> ctxProvider,
      Provider<SaveLocalExpense> saveLocalExpenseProvider,
      Provider<MakeReceiptImages> makeReceiptImagesProvider,
      Provider<CreateNewExpense> createNewExpenseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<IsPremiumUser> isPremiumUserProvider) {
    return new ScannerViewModel_Factory(ctxProvider, saveLocalExpenseProvider, makeReceiptImagesProvider, createNewExpenseProvider, savedStateHandleProvider, analyticsCoreProvider, isPremiumUserProvider);
  }

  // Builds the ViewModel from already-resolved values, without going through any provider.
  public static ScannerViewModel newInstance(Context ctx, SaveLocalExpense saveLocalExpense,
      MakeReceiptImages makeReceiptImages, CreateNewExpense createNewExpense,
      SavedStateHandle savedStateHandle, AnalyticsCore analyticsCore,
      IsPremiumUser isPremiumUser) {
    return new ScannerViewModel(ctx, saveLocalExpense, makeReceiptImages, createNewExpense, savedStateHandle, analyticsCore, isPremiumUser);
  }
}
