/*
 * Registers ExpensesViewModel with Hilt in two ways. BindsModule adds it to a ViewModel map keyed
 * by its fully qualified class name, and KeyModule contributes that same name to a set of strings.
 */
package saldo.receiptscanner.app.ui.main.expenses;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExpensesViewModel_HiltModules {
  private ExpensesViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.main.expenses.ExpensesViewModel")
    public abstract ViewModel binds(ExpensesViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly so that both entries name the same view model.
      return "saldo.receiptscanner.app.ui.main.expenses.ExpensesViewModel";
    }
  }
}
