/*
 * Registers MoreViewModel with Dagger under its fully qualified class name: BindsModule puts the
 * instance into a string-keyed ViewModel map, and KeyModule adds the same name to a string set.
 */
package saldo.receiptscanner.app.ui.main.more;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MoreViewModel_HiltModules {
  private MoreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.main.more.MoreViewModel")
    public abstract ViewModel binds(MoreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Equals the StringKey in BindsModule, so the set entry and the map key name the same
      // ViewModel.
      return "saldo.receiptscanner.app.ui.main.more.MoreViewModel";
    }
  }
}
