/*
 * Sets the analyticsCore field of an AuthFragment from a stored provider. injectMembers asks the
 * provider once per call and passes the value to injectAnalyticsCore, which assigns the field
 * directly and can also be called on its own.
 */
package saldo.receiptscanner.app.ui.auth;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public AuthFragment_MembersInjector(Provider<AnalyticsCore> analyticsCoreProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<AuthFragment> create(
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new AuthFragment_MembersInjector(analyticsCoreProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectAnalyticsCore(AuthFragment instance, AnalyticsCore analyticsCore) {
    instance.analyticsCore = analyticsCore;
  }
}
