/*
 * Interface with one method that injects dependencies into a given OnboardingFragment.
 */
package saldo.receiptscanner.app.ui.splash.onboarding;

public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
