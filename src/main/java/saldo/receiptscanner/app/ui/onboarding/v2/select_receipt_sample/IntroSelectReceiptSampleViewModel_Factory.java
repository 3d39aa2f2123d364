/*
 * Builds IntroSelectReceiptSampleViewModel instances from five dependencies: a Context, a
 * SavedStateHandle, an AccountRepository, a SaveReceiptPhoto use case and an AnalyticsCore. The
 * constructor stores a Provider for each. get resolves all five at call time and passes them to
 * newInstance, which calls the ViewModel constructor, so every get returns a new ViewModel. create
 * mirrors the constructor as a static method.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.select_receipt_sample;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.interfaces.AccountRepository;
import saldo.receiptscanner.app.domain.usecase.images.SaveReceiptPhoto;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IntroSelectReceiptSampleViewModel_Factory implements Factory<IntroSelectReceiptSampleViewModel> {
  private final Provider<Context> ctxProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<SaveReceiptPhoto> saveReceiptPhotoProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  // Only stores the providers. Nothing is resolved until get is called.
  public IntroSelectReceiptSampleViewModel_Factory(Provider<Context> ctxProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SaveReceiptPhoto> saveReceiptPhotoProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    this.ctxProvider = ctxProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.saveReceiptPhotoProvider = saveReceiptPhotoProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  @Override
  public IntroSelectReceiptSampleViewModel get() {
    // Providers are resolved left to right in constructor order. If one throws, later ones are not
    // resolved and no ViewModel is created.
    return newInstance(ctxProvider.get(), savedStateHandleProvider.get(), accountRepositoryProvider.get(), saveReceiptPhotoProvider.get(), analyticsCoreProvider.get());
  }

  public static IntroSelectReceiptSampleViewModel_Factory create(Provider<Context> ctxProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<SaveReceiptPhoto> saveReceiptPhotoProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new IntroSelectReceiptSampleViewModel_Factory(ctxProvider, savedStateHandleProvider, accountRepositoryProvider, saveReceiptPhotoProvider, analyticsCoreProvider);
  }

  // Takes already-resolved values, so callers holding concrete instances can build the ViewModel
  // without providers.
  public static IntroSelectReceiptSampleViewModel newInstance(Context ctx,
      SavedStateHandle savedStateHandle, AccountRepository accountRepository,
      SaveReceiptPhoto saveReceiptPhoto, AnalyticsCore analyticsCore) {
    return new IntroSelectReceiptSampleViewModel(ctx, savedStateHandle, accountRepository, saveReceiptPhoto, analyticsCore);
  }
}
