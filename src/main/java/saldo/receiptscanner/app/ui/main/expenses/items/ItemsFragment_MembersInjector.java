/*
 * Fills the FormatPrice and AnalyticsCore fields of an ItemsFragment that already exists.
 * injectMembers takes one value from each stored provider and hands it to the matching static
 * setter, which assigns the field directly.
 */
package saldo.receiptscanner.app.ui.main.expenses.items;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice;

public final class ItemsFragment_MembersInjector implements MembersInjector<ItemsFragment> {
  private final Provider<FormatPrice> formatPriceProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public ItemsFragment_MembersInjector(Provider<FormatPrice> formatPriceProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    this.formatPriceProvider = formatPriceProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<ItemsFragment> create(Provider<FormatPrice> formatPriceProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    return new ItemsFragment_MembersInjector(formatPriceProvider, analyticsCoreProvider);
  }

  @Override
  public void injectMembers(ItemsFragment instance) {
    // FormatPrice is set before AnalyticsCore, and each provider is asked exactly once per
    // injectMembers call.
    injectFormatPrice(instance, formatPriceProvider.get());
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  /**
   * Being static, this can set one field at a time without a provider; the fragment's field must
   * be reachable from this package.
   */
  public static void injectFormatPrice(ItemsFragment instance, FormatPrice formatPrice) {
    instance.formatPrice = formatPrice;
  }

  public static void injectAnalyticsCore(ItemsFragment instance, AnalyticsCore analyticsCore) {
    instance.analyticsCore = analyticsCore;
  }
}
