/*
 * Contributes MainViewModel to two Dagger multibindings: KeyModule adds its fully qualified class
 * name to a set of strings, and BindsModule maps that same string to MainViewModel as a ViewModel,
 * so the two strings match.
 */
package saldo.receiptscanner.app.ui.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.main.MainViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.main.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }
}
