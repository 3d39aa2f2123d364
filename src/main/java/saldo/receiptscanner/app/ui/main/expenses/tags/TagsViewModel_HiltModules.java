/*
 * Registers TagsViewModel with Dagger under its fully qualified class name: one module binds the
 * instance into a string-keyed ViewModel map, and the other adds the same name to a string set.
 */
package saldo.receiptscanner.app.ui.main.expenses.tags;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TagsViewModel_HiltModules {
  private TagsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.main.expenses.tags.TagsViewModel")
    public abstract ViewModel binds(TagsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string equals the StringKey in BindsModule, so the set entry and the map key name the
      // same ViewModel.
      return "saldo.receiptscanner.app.ui.main.expenses.tags.TagsViewModel";
    }
  }
}
