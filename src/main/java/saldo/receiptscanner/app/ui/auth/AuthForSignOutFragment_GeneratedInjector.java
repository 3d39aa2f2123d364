/*
 * Declares the method a Dagger component exposes to inject fields into an AuthForSignOutFragment.
 */
package saldo.receiptscanner.app.ui.auth;

public interface AuthForSignOutFragment_GeneratedInjector {
  void injectAuthForSignOutFragment(AuthForSignOutFragment fragment);
}
