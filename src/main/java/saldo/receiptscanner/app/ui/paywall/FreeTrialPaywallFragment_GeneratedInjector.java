/*
 * Declares the method a Dagger component exposes to inject fields into a FreeTrialPaywallFragment.
 */
package saldo.receiptscanner.app.ui.paywall;

public interface FreeTrialPaywallFragment_GeneratedInjector {
  void injectFreeTrialPaywallFragment(FreeTrialPaywallFragment fragment);
}
