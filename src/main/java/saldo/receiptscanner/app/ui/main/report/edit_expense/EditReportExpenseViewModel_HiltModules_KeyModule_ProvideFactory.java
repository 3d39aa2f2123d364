/*
 * Exposes the KeyModule name string through Dagger's Factory interface. create returns one shared
 * instance, and get and provide both delegate to KeyModule.provide.
 */
package saldo.receiptscanner.app.ui.main.report.edit_expense;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditReportExpenseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditReportExpenseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null key fails
    // here instead of entering the set.
    return Preconditions.checkNotNullFromProvides(EditReportExpenseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditReportExpenseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditReportExpenseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
