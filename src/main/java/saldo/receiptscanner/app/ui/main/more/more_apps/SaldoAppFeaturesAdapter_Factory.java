/*
 * Creates SaldoAppFeaturesAdapter objects, which need no dependencies: get() and newInstance()
 * each build a new adapter, while create() returns one shared factory kept in a holder class that
 * is initialized on first use.
 */
package saldo.receiptscanner.app.ui.main.more.more_apps;

import dagger.internal.Factory;

public final class SaldoAppFeaturesAdapter_Factory implements Factory<SaldoAppFeaturesAdapter> {
  @Override
  public SaldoAppFeaturesAdapter get() {
    return newInstance();
  }

  public static SaldoAppFeaturesAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SaldoAppFeaturesAdapter newInstance() {
    return new SaldoAppFeaturesAdapter();
  }

  private static final class InstanceHolder {
    private static final SaldoAppFeaturesAdapter_Factory INSTANCE = new SaldoAppFeaturesAdapter_Factory();
  }
}
