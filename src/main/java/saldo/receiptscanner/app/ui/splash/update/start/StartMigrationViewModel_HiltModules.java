/*
 * Registers StartMigrationViewModel under its fully qualified class name through two Dagger
 * modules. KeyModule adds that name to a set of strings. BindsModule puts the view model, typed as
 * ViewModel, into a map under the same name, so the two strings must stay identical.
 */
package saldo.receiptscanner.app.ui.splash.update.start;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StartMigrationViewModel_HiltModules {
  private StartMigrationViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.splash.update.start.StartMigrationViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.splash.update.start.StartMigrationViewModel")
    public abstract ViewModel binds(StartMigrationViewModel vm);
  }
}
