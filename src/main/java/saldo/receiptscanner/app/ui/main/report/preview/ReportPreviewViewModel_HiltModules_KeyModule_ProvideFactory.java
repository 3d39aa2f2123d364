/*
 * Exposes the ReportPreviewViewModel KeyModule string as a Dagger Factory. create hands out one
 * shared instance, and get forwards to provide.
 */
package saldo.receiptscanner.app.ui.main.report.preview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportPreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportPreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from KeyModule.provide makes checkNotNullFromProvides throw, so no null key
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(ReportPreviewViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReportPreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportPreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
