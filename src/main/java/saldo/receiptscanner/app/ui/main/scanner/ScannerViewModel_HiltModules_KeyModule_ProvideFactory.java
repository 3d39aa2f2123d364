/*
 * Exposes KeyModule's class-name string as a Factory. create returns one shared instance held in
 * InstanceHolder, and get and provide both delegate to KeyModule.provide with a non-null check on
 * the result.
 */
package saldo.receiptscanner.app.ui.main.scanner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ScannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ScannerViewModel_HiltModules.KeyModule.provide());
  }

  // The holder defers building the singleton until create first runs, and JVM class initialisation
  // makes that creation happen once across threads.
  private static final class InstanceHolder {
    private static final ScannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
