/*
 * Contributes ExpenseDetailsViewModel to two Dagger multibindings: KeyModule adds the class's
 * fully qualified name to a string set, and BindsModule binds ExpenseDetailsViewModel into a
 * ViewModel map under that same string. Private constructors keep both module classes from being
 * instantiated.
 */
package saldo.receiptscanner.app.ui.main.expense;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExpenseDetailsViewModel_HiltModules {
  private ExpenseDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.main.expense.ExpenseDetailsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.main.expense.ExpenseDetailsViewModel")
    public abstract ViewModel binds(ExpenseDetailsViewModel vm);
  }
}
