/*
 * Declares one method that accepts a MigrationFragment for field injection.
 */
package saldo.receiptscanner.app.ui.splash.update.migration;

public interface MigrationFragment_GeneratedInjector {
  void injectMigrationFragment(MigrationFragment fragment);
}
