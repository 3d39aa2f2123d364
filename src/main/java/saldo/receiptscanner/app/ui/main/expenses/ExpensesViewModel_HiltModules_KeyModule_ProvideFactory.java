/*
 * Supplies the KeyModule string to Dagger through one stateless shared factory. create returns the
 * holder's INSTANCE, which the JVM builds on first access, and get forwards to provide.
 */
package saldo.receiptscanner.app.ui.main.expenses;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpensesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExpensesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ExpensesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExpensesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExpensesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
