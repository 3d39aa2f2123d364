/*
 * Registers CurrencyViewModel with Dagger through two modules: BindsModule adds the view model to
 * a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that name to a
 * set of strings.
 */
package saldo.receiptscanner.app.ui.main.more.currencies;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CurrencyViewModel_HiltModules {
  private CurrencyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.main.more.currencies.CurrencyViewModel")
    public abstract ViewModel binds(CurrencyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Repeats the StringKey value of BindsModule exactly, so the set entry names the same map
      // key.
      return "saldo.receiptscanner.app.ui.main.more.currencies.CurrencyViewModel";
    }
  }
}
