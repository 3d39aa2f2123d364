/*
 * Sets the analyticsCore field of a MigrationFragment from a stored AnalyticsCore provider. The
 * create method builds the injector, and each injectMembers call asks the provider for a value and
 * assigns it.
 */
package saldo.receiptscanner.app.ui.splash.update.migration;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MigrationFragment_MembersInjector implements MembersInjector<MigrationFragment> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public MigrationFragment_MembersInjector(Provider<AnalyticsCore> analyticsCoreProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<MigrationFragment> create(
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new MigrationFragment_MembersInjector(analyticsCoreProvider);
  }

  @Override
  public void injectMembers(MigrationFragment instance) {
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectAnalyticsCore(MigrationFragment instance,
      AnalyticsCore analyticsCore) {
    // This writes the field directly, so it must be visible outside the fragment class, and
    // repeated injection replaces the previous value.
    instance.analyticsCore = analyticsCore;
  }
}
