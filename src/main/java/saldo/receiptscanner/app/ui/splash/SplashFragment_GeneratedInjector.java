/*
 * Interface with one method that injects dependencies into a given SplashFragment.
 */
package saldo.receiptscanner.app.ui.splash;

public interface SplashFragment_GeneratedInjector {
  void injectSplashFragment(SplashFragment splashFragment);
}
