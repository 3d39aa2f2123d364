/*
 * Fills the AnalyticsCore field of an ItemFragment that already exists. injectMembers asks the
 * stored provider for a value and passes it to injectAnalyticsCore, which assigns the field
 * directly.
 */
package saldo.receiptscanner.app.ui.main.expenses.items.item;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemFragment_MembersInjector implements MembersInjector<ItemFragment> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public ItemFragment_MembersInjector(Provider<AnalyticsCore> analyticsCoreProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<ItemFragment> create(
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new ItemFragment_MembersInjector(analyticsCoreProvider);
  }

  @Override
  public void injectMembers(ItemFragment instance) {
    // The provider is asked again on every call rather than once at construction.
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  /**
   * Static, so the field can be set without a provider; it must be reachable from this package.
   */
  public static void injectAnalyticsCore(ItemFragment instance, AnalyticsCore analyticsCore) {
    instance.analyticsCore = analyticsCore;
  }
}
