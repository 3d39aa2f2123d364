/*
 * Exposes the MainActivityModel key string to Dagger as a Factory. get and provide both delegate
 * to KeyModule.provide, and create always returns the one instance held in a nested holder class.
 */
package saldo.receiptscanner.app.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MainActivityModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null rather than passing
    // null on to the string set.
    return Preconditions.checkNotNullFromProvides(MainActivityModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes the holder on first access from create, giving one lazily built instance
     * without explicit locking.
     */
    private static final MainActivityModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainActivityModel_HiltModules_KeyModule_ProvideFactory();
  }
}
