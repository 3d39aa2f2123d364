/*
 * Exposes the ReportActionViewModel key string through a single shared factory. get() delegates to
 * provide(), which calls KeyModule.provide and fails through checkNotNullFromProvides if the
 * result is null.
 */
package saldo.receiptscanner.app.ui.main.reports.report_action;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportActionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReportActionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built on first access through create. JVM class initialisation happens only once,
   * so every caller gets the same factory object.
   */
  private static final class InstanceHolder {
    private static final ReportActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportActionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
