/*
 * Registers ScannerViewModel with the dependency graph under its fully qualified class name.
 * KeyModule adds that name to a set of strings, and BindsModule maps the same name to the
 * ViewModel instance.
 */
package saldo.receiptscanner.app.ui.main.scanner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScannerViewModel_HiltModules {
  private ScannerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.main.scanner.ScannerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule.provide returns, since both entries
     * refer to the same ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.main.scanner.ScannerViewModel")
    public abstract ViewModel binds(ScannerViewModel vm);
  }
}
