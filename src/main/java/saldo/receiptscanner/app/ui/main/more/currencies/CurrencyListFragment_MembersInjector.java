/*
 * Fills the two injected fields of a CurrencyListFragment: injectMembers takes one value from each
 * stored provider and writes it through the static setters. Those setters assign the fragment's
 * fields directly, so the fields must stay visible within this package. They can also be used
 * alone to place a ready value without any provider.
 */
package saldo.receiptscanner.app.ui.main.more.currencies;

import com.braterel.core.analytics.AnalyticsCore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrencyListFragment_MembersInjector implements MembersInjector<CurrencyListFragment> {
  private final Provider<AnalyticsCore> analyticsCoreProvider;

  private final Provider<CurrencyListAdapter> currencyListAdapterProvider;

  public CurrencyListFragment_MembersInjector(Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<CurrencyListAdapter> currencyListAdapterProvider) {
    this.analyticsCoreProvider = analyticsCoreProvider;
    this.currencyListAdapterProvider = currencyListAdapterProvider;
  }

  public static MembersInjector<CurrencyListFragment> create(
      Provider<AnalyticsCore> analyticsCoreProvider,
      Provider<CurrencyListAdapter> currencyListAdapterProvider) {
    return new CurrencyListFragment_MembersInjector(analyticsCoreProvider, currencyListAdapterProvider);
  }

  @Override
  public void injectMembers(CurrencyListFragment instance) {
    // Analytics is set before the adapter, and each call requests new provider values, so
    // injecting twice may replace both fields.
    injectAnalyticsCore(instance, analyticsCoreProvider.get());
    injectCurrencyListAdapter(instance, currencyListAdapterProvider.get());
  }

  public static void injectAnalyticsCore(CurrencyListFragment instance,
      AnalyticsCore analyticsCore) {
    instance.analyticsCore = analyticsCore;
  }

  public static void injectCurrencyListAdapter(CurrencyListFragment instance,
      CurrencyListAdapter currencyListAdapter) {
    instance.currencyListAdapter = currencyListAdapter;
  }
}
