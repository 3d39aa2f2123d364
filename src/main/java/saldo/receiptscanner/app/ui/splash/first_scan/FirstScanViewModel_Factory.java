/*
 * Builds FirstScanViewModel objects for Dagger from an AnalyticsCore provider and an IsPremiumUser
 * provider. get resolves both providers on every call and hands the values to newInstance, so each
 * call yields a new view model. create only wraps the two providers. newInstance is the path for
 * callers that already hold both dependencies.
 */
package saldo.receiptscanner.app.ui.splash.first_scan;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser;

public final class FirstScanViewModel_Factory implements Factory<FirstScanViewModel> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<IsPremiumUser> isPremiumUserProvider;

  public FirstScanViewModel_Factory(Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<IsPremiumUser> isPremiumUserProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.isPremiumUserProvider = isPremiumUserProvider;
  }

  /**
   * Both providers are asked once per call, analytics first and then the premium check.
   */
  @Override
  public FirstScanViewModel get() {
    return newInstance(analyticsCoreProvider.get(), isPremiumUserProvider.get());
  }

  public static FirstScanViewModel_Factory create(Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<IsPremiumUser> isPremiumUserProvider) {
    return new FirstScanViewModel_Factory(analyticsCoreProvider, isPremiumUserProvider);
  }

  public static FirstScanViewModel newInstance(AnalyticsCore analyticsCore,
      IsPremiumUser isPremiumUser) {
    return new FirstScanViewModel(analyticsCore, isPremiumUser);
  }
}
