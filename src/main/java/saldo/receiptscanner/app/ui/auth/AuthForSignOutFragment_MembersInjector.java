/*
 * Fills the analyticsCore field of an AuthForSignOutFragment. injectMembers fetches an
 * AnalyticsCore from the stored provider and hands it to the static injectAnalyticsCore, which
 * writes the field directly; the fragment's analyticsCore has no value from this class until
 * injectMembers runs.
 */
package saldo.receiptscanner.app.ui.auth;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthForSignOutFragment_MembersInjector implements MembersInjector<AuthForSignOutFragment> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public AuthForSignOutFragment_MembersInjector(Provider<AnalyticsCore> analyticsCoreProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<AuthForSignOutFragment> create(
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new AuthForSignOutFragment_MembersInjector(analyticsCoreProvider);
  }

  @Override
  public void injectMembers(AuthForSignOutFragment instance) {
    // The provider is asked again on each call; whether the same AnalyticsCore comes back depends
    // on how that binding is scoped.
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectAnalyticsCore(AuthForSignOutFragment instance,
      AnalyticsCore analyticsCore) {
    // Plain field assignment, so analyticsCore on the fragment must be visible from this package
    // and not final.
    instance.analyticsCore = analyticsCore;
  }
}
