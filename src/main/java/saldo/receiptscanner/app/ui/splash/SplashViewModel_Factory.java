/*
 * Builds SplashViewModel instances from three providers: an Android Context, the
 * GetSplashNavigation use case and the FetchedAndActivateRemoteConfig use case. The constructor or
 * create only stores the providers. Each get() call pulls one value from every provider and passes
 * the three to newInstance, which calls the view model constructor with them in the same order.
 */
package saldo.receiptscanner.app.ui.splash;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.account.GetSplashNavigation;
import saldo.receiptscanner.app.domain.usecase.remote_config.FetchedAndActivateRemoteConfig;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<GetSplashNavigation> getSplashNavigationProvider;

  private final Provider<FetchedAndActivateRemoteConfig> fetchedAndActivateRemoteConfigProvider;

  public SplashViewModel_Factory(Provider<Context> contextProvider,
      Provider<GetSplashNavigation> getSplashNavigationProvider,
      Provider<FetchedAndActivateRemoteConfig> fetchedAndActivateRemoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.getSplashNavigationProvider = getSplashNavigationProvider;
    this.fetchedAndActivateRemoteConfigProvider = fetchedAndActivateRemoteConfigProvider;
  }

  @Override
  public SplashViewModel get() {
    // Providers are queried anew on every call, so two get() calls build two separate view models.
    // Arguments are evaluated left to right, so if a provider throws, no later provider is asked
    // and no view model is created.
    return newInstance(contextProvider.get(), getSplashNavigationProvider.get(), fetchedAndActivateRemoteConfigProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<Context> contextProvider,
      Provider<GetSplashNavigation> getSplashNavigationProvider,
      Provider<FetchedAndActivateRemoteConfig> fetchedAndActivateRemoteConfigProvider) {
    return new SplashViewModel_Factory(contextProvider, getSplashNavigationProvider, fetchedAndActivateRemoteConfigProvider);
  }

  /**
   * This is the entry point for callers that already hold all three dependencies and need no
   * providers. Its parameter order must match the SplashViewModel constructor.
   */
  public static SplashViewModel newInstance(Context context,
      GetSplashNavigation getSplashNavigation,
      FetchedAndActivateRemoteConfig fetchedAndActivateRemoteConfig) {
    return new SplashViewModel(context, getSplashNavigation, fetchedAndActivateRemoteConfig);
  }
}
