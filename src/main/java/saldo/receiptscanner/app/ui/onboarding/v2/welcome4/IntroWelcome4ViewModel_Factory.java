/*
 * Builds IntroWelcome4ViewModel instances for Dagger. It holds one provider for each constructor
 * argument, and every get call asks both providers again, so each new view model receives whatever
 * SavedStateHandle and AnalyticsCore they yield at that moment.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome4;

import androidx.lifecycle.SavedStateHandle;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroWelcome4ViewModel_Factory implements Factory<IntroWelcome4ViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public IntroWelcome4ViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  @Override
  public IntroWelcome4ViewModel get() {
    // Each call returns a new view model; nothing is cached, so repeated calls never share an
    // instance from here.
    return newInstance(savedStateHandleProvider.get(), analyticsCoreProvider.get());
  }

  public static IntroWelcome4ViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new IntroWelcome4ViewModel_Factory(savedStateHandleProvider, analyticsCoreProvider);
  }

  /**
   * Callers that already hold both dependencies can use this directly and skip the providers.
   */
  public static IntroWelcome4ViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsCore analyticsCore) {
    return new IntroWelcome4ViewModel(savedStateHandle, analyticsCore);
  }
}
