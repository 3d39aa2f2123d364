/*
 * Builds IntroWelcome1ViewModel instances from a SavedStateHandle provider and an AnalyticsCore
 * provider. The constructor or create stores both providers. Each get() asks each provider for a
 * value, in that order, and hands the values to newInstance, which calls the view model
 * constructor, so every get() call yields a new view model.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome1;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroWelcome1ViewModel_Factory implements Factory<IntroWelcome1ViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public IntroWelcome1ViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  @Override
  public IntroWelcome1ViewModel get() {
    return newInstance(savedStateHandleProvider.get(), analyticsCoreProvider.get());
  }

  public static IntroWelcome1ViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new IntroWelcome1ViewModel_Factory(savedStateHandleProvider, analyticsCoreProvider);
  }

  /**
   * Can be called directly with ready-made values when no providers are at hand, skipping them
   * completely.
   */
  public static IntroWelcome1ViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsCore analyticsCore) {
    return new IntroWelcome1ViewModel(savedStateHandle, analyticsCore);
  }
}
