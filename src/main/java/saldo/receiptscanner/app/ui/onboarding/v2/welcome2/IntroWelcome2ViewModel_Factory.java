/*
 * Builds IntroWelcome2ViewModel instances from a SavedStateHandle provider and an AnalyticsCore
 * provider. The constructor or create stores both providers. Each get() asks each provider for a
 * value, in that order, and hands the values to newInstance, which calls the view model
 * constructor, so every get() call yields a new view model.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome2;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroWelcome2ViewModel_Factory implements Factory<IntroWelcome2ViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public IntroWelcome2ViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  @Override
  public IntroWelcome2ViewModel get() {
    return newInstance(savedStateHandleProvider.get(), analyticsCoreProvider.get());
  }

  public static IntroWelcome2ViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new IntroWelcome2ViewModel_Factory(savedStateHandleProvider, analyticsCoreProvider);
  }

  /**
   * Can be called directly with ready-made values when no providers are at hand, skipping them
   * completely.
   */
  public static IntroWelcome2ViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsCore analyticsCore) {
    return new IntroWelcome2ViewModel(savedStateHandle, analyticsCore);
  }
}
