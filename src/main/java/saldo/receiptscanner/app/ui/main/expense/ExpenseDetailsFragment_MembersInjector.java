/*
 * Fills an ExpenseDetailsFragment's formatPrice and analyticsCore fields. injectMembers resolves
 * the price formatter first and the analytics object second, with one provider lookup each per
 * call. It routes both values through static setters that assign the fields directly, and because
 * the setters are public, other code can inject a single field on its own.
 */
package saldo.receiptscanner.app.ui.main.expense;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice;

public final class ExpenseDetailsFragment_MembersInjector implements MembersInjector<ExpenseDetailsFragment> {
  private final Provider<FormatPrice> formatPriceProvider;

  private final Provider<AnalyticsCore> analyticsCoreProvider;

  public ExpenseDetailsFragment_MembersInjector(Provider<FormatPrice> formatPriceProvider,
      Provider<AnalyticsCore> analyticsCoreProvider) {
    this.formatPriceProvider = formatPriceProvider;
    this.analyticsCoreProvider = analyticsCoreProvider;
  }

  public static MembersInjector<ExpenseDetailsFragment> create(
      Provider<FormatPrice> formatPriceProvider, Provider<AnalyticsCore> analyticsCoreProvider) {
    return new ExpenseDetailsFragment_MembersInjector(formatPriceProvider, analyticsCoreProvider);
  }

  @Override
  public void injectMembers(ExpenseDetailsFragment instance) {
    injectFormatPrice(instance, formatPriceProvider.get());
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
  }

  public static void injectFormatPrice(ExpenseDetailsFragment instance, FormatPrice formatPrice) {
    // Direct assignment requires formatPrice to be non-private and visible from this package.
    instance.formatPrice = formatPrice;
  }

  public static void injectAnalyticsCore(ExpenseDetailsFragment instance,
      AnalyticsCore analyticsCore) {
    instance.analyticsCore = analyticsCore;
  }
}
