/*
 * Lets a Dagger component inject dependencies into an existing IntroWelcome3Fragment.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome3;

public interface IntroWelcome3Fragment_GeneratedInjector {
  void injectIntroWelcome3Fragment(IntroWelcome3Fragment introWelcome3Fragment);
}
