/*
 * Declares one method that takes a MainActivity to inject its members.
 */
package saldo.receiptscanner.app.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
