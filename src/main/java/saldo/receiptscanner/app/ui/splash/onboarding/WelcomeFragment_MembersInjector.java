/*
 * Sets the analyticsCore field of a WelcomeFragment from a stored AnalyticsCore provider. The
 * create method wraps the provider in an injector, and injectMembers fetches one value from it on
 * each call.
 */
package saldo.receiptscanner.app.ui.splash.onboarding;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeFragment_MembersInjector implements MembersInjector<WelcomeFragment> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public WelcomeFragment_MembersInjector(Provider<AnalyticsCore> analyticsCoreProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<WelcomeFragment> create(
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new WelcomeFragment_MembersInjector(analyticsCoreProvider);
  }

  @Override
  public void injectMembers(WelcomeFragment instance) {
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectAnalyticsCore(WelcomeFragment instance, AnalyticsCore analyticsCore) {
    // This assigns the field directly, so the fragment's analyticsCore field must not be private
    // and is replaced on every injection.
    instance.analyticsCore = analyticsCore;
  }
}
