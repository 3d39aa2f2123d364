/*
 * Registers MainActivityModel in two Dagger multibindings under one string. KeyModule adds the
 * view model's fully qualified class name to a set of strings, and BindsModule binds the injected
 * model into a ViewModel map under that same string, so the name in the set can be used to look up
 * the map entry.
 */
package saldo.receiptscanner.app.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainActivityModel_HiltModules {
  private MainActivityModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey value in BindsModule character for character, or the set entry
      // would point at no map entry.
      return "saldo.receiptscanner.app.ui.MainActivityModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.MainActivityModel")
    public abstract ViewModel binds(MainActivityModel vm);
  }
}
