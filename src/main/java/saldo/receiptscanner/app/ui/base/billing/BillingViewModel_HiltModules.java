/*
 * Registers BillingViewModel in two Dagger multibindings under one string. KeyModule adds its
 * fully qualified class name to a set of strings, and BindsModule binds the injected view model
 * into a ViewModel map under that same string, so a name read from the set finds the matching map
 * entry.
 */
package saldo.receiptscanner.app.ui.base.billing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BillingViewModel_HiltModules {
  private BillingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey value in BindsModule exactly, including the base.billing package
      // path.
      return "saldo.receiptscanner.app.ui.base.billing.BillingViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.base.billing.BillingViewModel")
    public abstract ViewModel binds(BillingViewModel vm);
  }
}
