/*
 * Registers ReportPreviewViewModel with Hilt under its fully qualified class name. BindsModule
 * puts the view model into a string-keyed ViewModel map, and KeyModule adds the same name to a
 * string set.
 */
package saldo.receiptscanner.app.ui.main.report.preview;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportPreviewViewModel_HiltModules {
  private ReportPreviewViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.main.report.preview.ReportPreviewViewModel")
    public abstract ViewModel binds(ReportPreviewViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.main.report.preview.ReportPreviewViewModel";
    }
  }
}
