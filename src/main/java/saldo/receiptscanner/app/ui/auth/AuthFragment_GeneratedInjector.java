/*
 * Declares one method that takes an AuthFragment to inject its members.
 */
package saldo.receiptscanner.app.ui.auth;

public interface AuthFragment_GeneratedInjector {
  void injectAuthFragment(AuthFragment authFragment);
}
