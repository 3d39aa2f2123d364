/*
 * Registers IntroWelcome2ViewModel for Hilt's view model lookup. BindsModule maps the view model
 * under its fully qualified class name, and KeyModule adds that same name to a String set. Both
 * strings must be edited together so the set entry keeps matching the map key.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntroWelcome2ViewModel_HiltModules {
  private IntroWelcome2ViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.onboarding.v2.welcome2.IntroWelcome2ViewModel")
    public abstract ViewModel binds(IntroWelcome2ViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.onboarding.v2.welcome2.IntroWelcome2ViewModel";
    }
  }
}
