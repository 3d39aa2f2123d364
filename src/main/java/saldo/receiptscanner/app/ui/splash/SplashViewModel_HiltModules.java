/*
 * Registers SplashViewModel under its fully qualified class name. BindsModule puts the view model
 * into a string-keyed ViewModel map, and KeyModule adds the same name to a string set.
 */
package saldo.receiptscanner.app.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string returned by KeyModule.provide must stay identical, so that the
     * set entry and the map entry name the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.splash.SplashViewModel";
    }
  }
}
