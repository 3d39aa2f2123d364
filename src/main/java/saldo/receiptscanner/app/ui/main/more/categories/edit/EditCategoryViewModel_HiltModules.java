/*
 * Registers EditCategoryViewModel with Dagger under its fully qualified class name. BindsModule
 * adds the view model to a String-keyed map of ViewModel bindings, and KeyModule adds the same
 * name to a set of Strings.
 */
package saldo.receiptscanner.app.ui.main.more.categories.edit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditCategoryViewModel_HiltModules {
  private EditCategoryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.main.more.categories.edit.EditCategoryViewModel")
    public abstract ViewModel binds(EditCategoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule so that the set entry matches the map
      // key.
      return "saldo.receiptscanner.app.ui.main.more.categories.edit.EditCategoryViewModel";
    }
  }
}
