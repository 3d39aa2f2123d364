/*
 * Registers SelectExpenseViewModel with Hilt under its fully qualified class name. BindsModule
 * adds the view model to a string-keyed ViewModel map, and KeyModule contributes the same name to
 * a string set.
 */
package saldo.receiptscanner.app.ui.main.report.select_expense;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectExpenseViewModel_HiltModules {
  private SelectExpenseViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key has to equal the string that KeyModule.provide returns below.
     */
    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.main.report.select_expense.SelectExpenseViewModel")
    public abstract ViewModel binds(SelectExpenseViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.main.report.select_expense.SelectExpenseViewModel";
    }
  }
}
