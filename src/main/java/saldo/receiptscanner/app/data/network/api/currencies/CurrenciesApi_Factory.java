/*
 * Supplies CurrenciesApi instances that receive their CurrenciesService as a Lazy instead of an
 * instance, so building the API does not build the service.
 */
package saldo.receiptscanner.app.data.network.api.currencies;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrenciesApi_Factory implements Factory<CurrenciesApi> {
  private final Provider<CurrenciesService> currenciesServiceProvider;

  public CurrenciesApi_Factory(Provider<CurrenciesService> currenciesServiceProvider) {
    this.currenciesServiceProvider = currenciesServiceProvider;
  }

  @Override
  public CurrenciesApi get() {
    // DoubleCheck.lazy calls the provider at most once, on the first Lazy.get. It locks, so
    // concurrent first calls share one result.
    return newInstance(DoubleCheck.lazy(currenciesServiceProvider));
  }

  public static CurrenciesApi_Factory create(
      Provider<CurrenciesService> currenciesServiceProvider) {
    return new CurrenciesApi_Factory(currenciesServiceProvider);
  }

  public static CurrenciesApi newInstance(Lazy<CurrenciesService> currenciesService) {
    return new CurrenciesApi(currenciesService);
  }
}
