/*
 * Supplies the ReportsViewModel key string from one shared factory object. get() and provide()
 * both delegate to KeyModule.provide, and checkNotNullFromProvides rejects a null result.
 */
package saldo.receiptscanner.app.ui.main.reports;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReportsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created on first access through create. JVM class initialisation runs only once,
   * so every create call returns the same object.
   */
  private static final class InstanceHolder {
    private static final ReportsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
