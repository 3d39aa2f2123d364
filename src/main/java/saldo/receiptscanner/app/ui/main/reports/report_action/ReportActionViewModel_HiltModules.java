/*
 * Registers ReportActionViewModel under its fully qualified class name twice. BindsModule uses the
 * name as a key into a map of ViewModel instances, and KeyModule adds the same name to a set of
 * strings, so the two literals must stay identical.
 */
package saldo.receiptscanner.app.ui.main.reports.report_action;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportActionViewModel_HiltModules {
  private ReportActionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("saldo.receiptscanner.app.ui.main.reports.report_action.ReportActionViewModel")
    public abstract ViewModel binds(ReportActionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "saldo.receiptscanner.app.ui.main.reports.report_action.ReportActionViewModel";
    }
  }
}
