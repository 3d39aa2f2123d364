/*
 * Puts a SaldoAppFeaturesAdapter into a SaldoAppFragment: injectMembers pulls one adapter from the
 * stored provider and passes it to the static setter, which assigns the fragment's field directly
 * and can also be called alone with a ready adapter.
 */
package saldo.receiptscanner.app.ui.main.more.more_apps;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaldoAppFragment_MembersInjector implements MembersInjector<SaldoAppFragment> {
  private final Provider<SaldoAppFeaturesAdapter> saldoAppFeaturesAdapterProvider;

  public SaldoAppFragment_MembersInjector(
      Provider<SaldoAppFeaturesAdapter> saldoAppFeaturesAdapterProvider) {
    this.saldoAppFeaturesAdapterProvider = saldoAppFeaturesAdapterProvider;
  }

  public static MembersInjector<SaldoAppFragment> create(
      Provider<SaldoAppFeaturesAdapter> saldoAppFeaturesAdapterProvider) {
    return new SaldoAppFragment_MembersInjector(saldoAppFeaturesAdapterProvider);
  }

  @Override
  public void injectMembers(SaldoAppFragment instance) {
    // A new provider value is taken on every call, so repeated injection can swap the fragment's
    // adapter.
    injectSaldoAppFeaturesAdapter(instance, saldoAppFeaturesAdapterProvider.get());
  }

  public static void injectSaldoAppFeaturesAdapter(SaldoAppFragment instance,
      SaldoAppFeaturesAdapter saldoAppFeaturesAdapter) {
    instance.saldoAppFeaturesAdapter = saldoAppFeaturesAdapter;
  }
}
