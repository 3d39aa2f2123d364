/*
 * Declares one method that receives an IntroWelcome1Fragment for member injection.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome1;

public interface IntroWelcome1Fragment_GeneratedInjector {
  void injectIntroWelcome1Fragment(IntroWelcome1Fragment introWelcome1Fragment);
}
