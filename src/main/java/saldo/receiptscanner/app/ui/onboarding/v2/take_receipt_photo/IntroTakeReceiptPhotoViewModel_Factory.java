/*
 * Builds IntroTakeReceiptPhotoViewModel instances for dependency injection. The constructor or
 * create stores seven providers once. Each get() call asks every provider for a value and passes
 * the values to newInstance, which calls the view model constructor. Because the providers are
 * queried on every call, two get() calls produce two separate view models. Whether those view
 * models share dependencies depends on how each provider is scoped.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.interfaces.AccountRepository;
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser;
import saldo.receiptscanner.app.domain.usecase.expenses.MakeReceiptImages;
import saldo.receiptscanner.app.domain.usecase.expenses.SaveLocalExpense;

public final class IntroTakeReceiptPhotoViewModel_Factory implements Factory<IntroTakeReceiptPhotoViewModel> {
  /**
   * Held as a provider rather than a value, so nothing is resolved until get() runs.
   */
  private final Provider<Context> ctxProvider;

  private final Provider<SaveLocalExpense> saveLocalExpenseProvider;

  private final Provider<MakeReceiptImages> makeReceiptImagesProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<IsPremiumUser> isPremiumUserProvider;

  public IntroTakeReceiptPhotoViewModel_Factory(Provider<Context> ctxProvider,
      Provider<SaveLocalExpense> saveLocalExpenseProvider,
      Provider<MakeReceiptImages> makeReceiptImagesProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<IsPremiumUser> isPremiumUserProvider) {
    this.ctxProvider = ctxProvider;
    this.saveLocalExpenseProvider = saveLocalExpenseProvider;
    this.makeReceiptImagesProvider = makeReceiptImagesProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.isPremiumUserProvider = isPremiumUserProvider;
  }

  /**
   * Provider order here must match newInstance's parameters. The providers are called left to
   * right, so if one throws, construction stops before the later providers are touched.
   */
  @Override
  public IntroTakeReceiptPhotoViewModel get() {
    return newInstance(ctxProvider.get(), saveLocalExpenseProvider.get(), makeReceiptImagesProvider.get(), accountRepositoryProvider.get(), savedStateHandleProvider.get(), analyticsCoreProvider.get(), isPremiumUserProvider.get());
  }

  /**
   * Static path that does the same as the constructor; no provider is called here.
   */
  public static IntroTakeReceiptPhotoViewModel_Factory create(Provider<Context> ctxProvider,
      Provider<SaveLocalExpense> saveLocalExpenseProvider,
      Provider<MakeReceiptImages> makeReceiptImagesProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<IsPremiumUser> isPremiumUserProvider) {
    return new IntroTakeReceiptPhotoViewModel_Factory(ctxProvider, saveLocalExpenseProvider, makeReceiptImagesProvider, accountRepositoryProvider, savedStateHandleProvider, analyticsCoreProvider, isPremiumUserProvider);
  }

  /**
   * Can also be called directly with ready-made values, which skips the providers entirely, for
   * example in tests.
   */
  public static IntroTakeReceiptPhotoViewModel newInstance(Context ctx,
      SaveLocalExpense saveLocalExpense, MakeReceiptImages makeReceiptImages,
      AccountRepository accountRepository, SavedStateHandle savedStateHandle,
      AnalyticsCore analyticsCore, IsPremiumUser isPremiumUser) {
    return new IntroTakeReceiptPhotoViewModel(ctx, saveLocalExpense, makeReceiptImages, accountRepository, savedStateHandle, analyticsCore, isPremiumUser);
  }
}
