/*
 * Registers MonthlyPricePaywallViewModel in two Dagger multibindings under one string. KeyModule
 * adds its fully qualified class name to a set of strings, and BindsModule binds the injected view
 * model into a ViewModel map under that same string, so the set entry and map entry stay paired.
 */
package saldo.receiptscanner.app.ui.paywall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MonthlyPricePaywallViewModel_HiltModules {
  private MonthlyPricePaywallViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey below exactly, or the set would name a key with no map entry.
      return "saldo.receiptscanner.app.ui.paywall.MonthlyPricePaywallViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.paywall.MonthlyPricePaywallViewModel")
    public abstract ViewModel binds(MonthlyPricePaywallViewModel vm);
  }
}
