/*
 * Registers MigrationViewModel under its fully qualified class name. BindsModule binds the view
 * model into a string-keyed ViewModel map, and KeyModule adds the same name to a string set.
 */
package saldo.receiptscanner.app.ui.splash.update.migration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MigrationViewModel_HiltModules {
  private MigrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string returned by KeyModule.provide, so that the map entry and the
     * set entry refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.splash.update.migration.MigrationViewModel")
    public abstract ViewModel binds(MigrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.splash.update.migration.MigrationViewModel";
    }
  }
}
