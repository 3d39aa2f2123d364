/*
 * Registers EditReportExpenseViewModel with Hilt under its fully qualified class name. BindsModule
 * adds the view model to a string-keyed ViewModel map, and KeyModule adds the same name to a
 * string set.
 */
package saldo.receiptscanner.app.ui.main.report.edit_expense;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditReportExpenseViewModel_HiltModules {
  private EditReportExpenseViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must match the string that KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.main.report.edit_expense.EditReportExpenseViewModel")
    public abstract ViewModel binds(EditReportExpenseViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.main.report.edit_expense.EditReportExpenseViewModel";
    }
  }
}
