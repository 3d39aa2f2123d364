/*
 * Exposes the view model name string from KeyModule as a factory. The get method and the static
 * provide both return that string after a not-null check, and create returns one shared instance.
 */
package saldo.receiptscanner.app.ui.splash.update.migration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MigrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MigrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The check makes a null from KeyModule.provide fail here instead of later; with the literal
    // it currently returns, the check always passes.
    return Preconditions.checkNotNullFromProvides(MigrationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on first access to INSTANCE, so the factory is built lazily
   * and create always returns the same object.
   */
  private static final class InstanceHolder {
    private static final MigrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MigrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
