/*
 * Exposes KeyModule's class-name string as a Factory. get and provide both return that string, and
 * Preconditions rejects a null result. create returns one shared instance.
 */
package saldo.receiptscanner.app.ui.splash.update.start;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartMigrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StartMigrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StartMigrationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class makes the single instance on first use of create, because the JVM initialises
   * it lazily.
   */
  private static final class InstanceHolder {
    private static final StartMigrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StartMigrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
