/*
 * The closed set of destinations GetSplashNavigation can return. Each is a singleton object, so
 * callers can match them in an exhaustive when.
 */
package saldo.receiptscanner.app.domain.usecase.account

sealed class SplashNavigation {
    object MainScreen: SplashNavigation()
    object Migration: SplashNavigation()
    object SignInScreen: SplashNavigation()
    object HardSignInScreen: SplashNavigation()
    object WelcomeScreen: SplashNavigation()
    object PaywallScreen: SplashNavigation()
    object UpdateScreen: SplashNavigation()
    object PurposeScreen: SplashNavigation()
}
