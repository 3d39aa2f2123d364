/*
 * Registers PaywallViewModel with Dagger under its fully qualified class name. KeyModule adds that
 * name to a set of strings, and BindsModule puts the view model into a ViewModel map keyed by the
 * same string. Both literals must stay identical.
 */
package saldo.receiptscanner.app.ui.paywall;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaywallViewModel_HiltModules {
  private PaywallViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.paywall.PaywallViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.paywall.PaywallViewModel")
    public abstract ViewModel binds(PaywallViewModel vm);
  }
}
