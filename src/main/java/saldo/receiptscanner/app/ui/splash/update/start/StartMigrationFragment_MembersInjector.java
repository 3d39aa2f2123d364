/*
 * Fills a StartMigrationFragment's analytics field from a provider. injectMembers asks the
 * provider for an AnalyticsCore on each call and passes it to the static injectAnalyticsCore,
 * which writes it into the fragment's field.
 */
package saldo.receiptscanner.app.ui.splash.update.start;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartMigrationFragment_MembersInjector implements MembersInjector<StartMigrationFragment> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public StartMigrationFragment_MembersInjector(Provider<AnalyticsCore> analyticsCoreProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<StartMigrationFragment> create(
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new StartMigrationFragment_MembersInjector(analyticsCoreProvider);
  }

  @Override
  public void injectMembers(StartMigrationFragment instance) {
    // A new get() runs on every injection, so whether fragments share one AnalyticsCore depends on
    // how the provider is scoped.
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectAnalyticsCore(StartMigrationFragment instance,
      AnalyticsCore analyticsCore) {
    // The field is written directly, so it must not be private.
    instance.analyticsCore = analyticsCore;
  }
}
