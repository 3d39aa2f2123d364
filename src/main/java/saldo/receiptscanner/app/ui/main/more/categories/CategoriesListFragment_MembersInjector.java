/*
 * Fills the analyticsCore field of a CategoriesListFragment. injectMembers asks the stored
 * Provider for a value on each call, while the static injectAnalyticsCore writes a value the
 * caller already holds, without going through a Provider.
 */
package saldo.receiptscanner.app.ui.main.more.categories;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoriesListFragment_MembersInjector implements MembersInjector<CategoriesListFragment> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public CategoriesListFragment_MembersInjector(Provider<AnalyticsCore> analyticsCoreProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<CategoriesListFragment> create(
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new CategoriesListFragment_MembersInjector(analyticsCoreProvider);
  }

  @Override
  public void injectMembers(CategoriesListFragment instance) {
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectAnalyticsCore(CategoriesListFragment instance,
      AnalyticsCore analyticsCore) {
    // The field is written directly, so it must not be private and must be reachable from this
    // package.
    instance.analyticsCore = analyticsCore;
  }
}
