/*
 * Supplies the CategoriesListViewModel key string through one shared factory. The factory is held
 * in a nested class, so the JVM creates it on first use of create().
 */
package saldo.receiptscanner.app.ui.main.more.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CategoriesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null; here it returns a constant.
    return Preconditions.checkNotNullFromProvides(CategoriesListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CategoriesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CategoriesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
