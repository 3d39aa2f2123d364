/*
 * Declares one method that accepts a WelcomeFragment for field injection.
 */
package saldo.receiptscanner.app.ui.splash.onboarding;

public interface WelcomeFragment_GeneratedInjector {
  void injectWelcomeFragment(WelcomeFragment fragment);
}
