/*
 * Declares how a component injects members into a StartMigrationFragment.
 */
package saldo.receiptscanner.app.ui.splash.update.start;

public interface StartMigrationFragment_GeneratedInjector {
  void injectStartMigrationFragment(StartMigrationFragment startMigrationFragment);
}
