/*
 * Fills the analyticsCore field of an OnboardingFragment that already exists, rather than passing
 * the value through a constructor. injectMembers pulls a value from the provider and passes it to
 * the static injectAnalyticsCore. injectAnalyticsCore assigns the field directly, so the field
 * cannot be private.
 */
package saldo.receiptscanner.app.ui.splash.onboarding;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingFragment_MembersInjector implements MembersInjector<OnboardingFragment> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public OnboardingFragment_MembersInjector(Provider<AnalyticsCore> analyticsCoreProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<OnboardingFragment> create(
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new OnboardingFragment_MembersInjector(analyticsCoreProvider);
  }

  @Override
  public void injectMembers(OnboardingFragment instance) {
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectAnalyticsCore(OnboardingFragment instance, AnalyticsCore analyticsCore) {
    instance.analyticsCore = analyticsCore;
  }
}
