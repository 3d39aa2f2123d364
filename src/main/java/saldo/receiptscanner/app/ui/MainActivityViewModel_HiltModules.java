/*
 * Registers MainActivityViewModel under its fully qualified class name. BindsModule adds it to a
 * string-keyed map of ViewModel bindings, and KeyModule adds the same name to a set of keys.
 */
package saldo.receiptscanner.app.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.MainActivityViewModel")
    public abstract ViewModel binds(MainActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must stay identical to the @StringKey in BindsModule so that the set entry
      // names the map entry; moving or renaming the class means changing both.
      return "saldo.receiptscanner.app.ui.MainActivityViewModel";
    }
  }
}
