/*
 * Supplies the string that KeyModule provides through a single shared factory instance, created
 * lazily in InstanceHolder on first use. provide passes KeyModule.provide's result through
 * Preconditions.checkNotNullFromProvides, so a null key fails immediately instead of entering the
 * string set.
 */
package saldo.receiptscanner.app.ui.main.expense;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpenseDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExpenseDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExpenseDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExpenseDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpenseDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
