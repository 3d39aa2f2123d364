/*
 * Lets a Dagger component inject dependencies into an existing IntroWelcome4Fragment.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.welcome4;

public interface IntroWelcome4Fragment_GeneratedInjector {
  void injectIntroWelcome4Fragment(IntroWelcome4Fragment introWelcome4Fragment);
}
