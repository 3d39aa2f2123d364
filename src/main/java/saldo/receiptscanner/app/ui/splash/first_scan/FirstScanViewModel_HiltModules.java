/*
 * Registers FirstScanViewModel with Hilt's view model lookup through two Dagger modules. KeyModule
 * contributes the class-name string to a set of strings. BindsModule maps that same string to the
 * view model as a ViewModel, so the two strings must stay identical for the lookup to succeed.
 */
package saldo.receiptscanner.app.ui.splash.first_scan;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FirstScanViewModel_HiltModules {
  private FirstScanViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.splash.first_scan.FirstScanViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.splash.first_scan.FirstScanViewModel")
    public abstract ViewModel binds(FirstScanViewModel vm);
  }
}
