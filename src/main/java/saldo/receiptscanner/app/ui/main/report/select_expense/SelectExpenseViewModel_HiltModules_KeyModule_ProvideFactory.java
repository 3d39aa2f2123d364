/*
 * Exposes the SelectExpenseViewModel KeyModule string as a Dagger Factory. create returns one
 * shared instance, and get delegates to provide.
 */
package saldo.receiptscanner.app.ui.main.report.select_expense;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectExpenseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SelectExpenseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a missing key fails
    // here instead of reaching the set.
    return Preconditions.checkNotNullFromProvides(SelectExpenseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder class delays creating this single instance until create first reads it.
     */
    private static final SelectExpenseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectExpenseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
