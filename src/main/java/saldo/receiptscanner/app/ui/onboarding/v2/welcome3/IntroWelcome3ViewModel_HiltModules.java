/*
 * Registers IntroWelcome3ViewModel with Dagger under its fully qualified class name. KeyModule
 * adds that name to a set of strings, and BindsModule puts the view model into a ViewModel map
 * keyed by the same string. The two literals must stay identical, or the set entry and the map key
 * will no longer match.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome3;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntroWelcome3ViewModel_HiltModules {
  private IntroWelcome3ViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.onboarding.v2.welcome3.IntroWelcome3ViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.onboarding.v2.welcome3.IntroWelcome3ViewModel")
    public abstract ViewModel binds(IntroWelcome3ViewModel vm);
  }
}
