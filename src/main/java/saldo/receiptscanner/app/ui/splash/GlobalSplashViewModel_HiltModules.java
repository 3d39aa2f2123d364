/*
 * Registers GlobalSplashViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class-name string to a set of strings. BindsModule puts the view model into a
 * map of ViewModel keyed by that same string, so the two strings must match exactly.
 */
package saldo.receiptscanner.app.ui.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GlobalSplashViewModel_HiltModules {
  private GlobalSplashViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.splash.GlobalSplashViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.splash.GlobalSplashViewModel")
    public abstract ViewModel binds(GlobalSplashViewModel vm);
  }
}
