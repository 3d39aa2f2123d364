/*
 * Supplies the ExpenseActionViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide. One stateless instance is shared by all callers.
 */
package saldo.receiptscanner.app.ui.main.expenses.expense_action;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpenseActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExpenseActionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only on first use, so the shared instance is created lazily
    // without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger fails fast here if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(ExpenseActionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExpenseActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpenseActionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
