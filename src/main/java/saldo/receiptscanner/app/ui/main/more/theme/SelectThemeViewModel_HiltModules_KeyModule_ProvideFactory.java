/*
 * Supplies the SelectThemeViewModel key string to Dagger through one shared factory object. Both
 * get and the static provide return KeyModule's value after a null check.
 */
package saldo.receiptscanner.app.ui.main.more.theme;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectThemeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The JVM initialises InstanceHolder on first access, so the instance is created once, lazily,
   * and every call returns that same object.
   */
  public static SelectThemeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if KeyModule.provide ever returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SelectThemeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelectThemeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectThemeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
