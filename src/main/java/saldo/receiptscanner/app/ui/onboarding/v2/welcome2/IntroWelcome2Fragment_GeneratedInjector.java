/*
 * Declares one method that receives an IntroWelcome2Fragment for member injection.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome2;

public interface IntroWelcome2Fragment_GeneratedInjector {
  void injectIntroWelcome2Fragment(IntroWelcome2Fragment introWelcome2Fragment);
}
