/*
 * Lets a Dagger component inject dependencies into an existing PaywallFragment.
 */
package saldo.receiptscanner.app.ui.paywall;

public interface PaywallFragment_GeneratedInjector {
  void injectPaywallFragment(PaywallFragment paywallFragment);
}
