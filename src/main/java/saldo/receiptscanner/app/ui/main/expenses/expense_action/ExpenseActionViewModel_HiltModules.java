/*
 * Registers ExpenseActionViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule adds the instance to a map of ViewModel keyed by its class name. KeyModule adds that
 * same name to a set of strings.
 */
package saldo.receiptscanner.app.ui.main.expenses.expense_action;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExpenseActionViewModel_HiltModules {
  private ExpenseActionViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string and the one returned by KeyModule must stay identical, or the two
     * registrations no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.main.expenses.expense_action.ExpenseActionViewModel")
    public abstract ViewModel binds(ExpenseActionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.main.expenses.expense_action.ExpenseActionViewModel";
    }
  }
}
