/*
 * Registers OnboardingViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class-name string to a set of strings. BindsModule maps the same string to
 * the view model as a ViewModel, so both strings must match exactly or the lookup misses.
 */
package saldo.receiptscanner.app.ui.splash.onboarding;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnboardingViewModel_HiltModules {
  private OnboardingViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.splash.onboarding.OnboardingViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.splash.onboarding.OnboardingViewModel")
    public abstract ViewModel binds(OnboardingViewModel vm);
  }
}
