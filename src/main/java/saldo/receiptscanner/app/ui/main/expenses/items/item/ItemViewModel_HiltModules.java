/*
 * Registers ItemViewModel with Hilt's view model lookup through two Dagger modules. BindsModule
 * puts the instance into a ViewModel map keyed by its class name, and KeyModule adds that name to
 * a string set.
 */
package saldo.receiptscanner.app.ui.main.expenses.items.item;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ItemViewModel_HiltModules {
  private ItemViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string KeyModule returns exactly, or the two registrations fall out
     * of step.
     */
    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.main.expenses.items.item.ItemViewModel")
    public abstract ViewModel binds(ItemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.main.expenses.items.item.ItemViewModel";
    }
  }
}
