/*
 * Supplies AppViewModel instances to Dagger: each get builds a new AppViewModel with no arguments,
 * and create returns one factory shared through a lazily initialized holder.
 */
package saldo.receiptscanner.app.ui.base;

import dagger.internal.Factory;

public final class AppViewModel_Factory implements Factory<AppViewModel> {
  @Override
  public AppViewModel get() {
    return newInstance();
  }

  public static AppViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppViewModel newInstance() {
    return new AppViewModel();
  }

  private static final class InstanceHolder {
    private static final AppViewModel_Factory INSTANCE = new AppViewModel_Factory();
  }
}
