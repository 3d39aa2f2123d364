/*
 * Registers SelectThemeViewModel with Hilt's view model lookup through two Dagger modules. One
 * module binds the instance into a string-keyed map of ViewModel objects, and the other adds the
 * same fully qualified name to a set of keys.
 */
package saldo.receiptscanner.app.ui.main.more.theme;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SelectThemeViewModel_HiltModules {
  private SelectThemeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string KeyModule returns, since both collections are
     * matched by that name.
     */
    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.main.more.theme.SelectThemeViewModel")
    public abstract ViewModel binds(SelectThemeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one element to a multibound set, so other modules can add their own names
     * alongside it without clashing.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.main.more.theme.SelectThemeViewModel";
    }
  }
}
