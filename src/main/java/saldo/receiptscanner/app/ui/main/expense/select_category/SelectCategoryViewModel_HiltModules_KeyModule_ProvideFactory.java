/*
 * Hands KeyModule's string to Dagger through one shared, stateless factory. create returns the
 * INSTANCE held in the nested class, which the JVM builds on its first access, and get defers to
 * the static provide.
 */
package saldo.receiptscanner.app.ui.main.expense.select_category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectCategoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectCategoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(SelectCategoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SelectCategoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectCategoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
