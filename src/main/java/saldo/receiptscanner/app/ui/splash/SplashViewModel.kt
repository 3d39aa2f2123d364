/*
 * Picks the first screen at app start. Work begins in init, so it runs once per ViewModel
 * instance: it fetches and activates remote config, asks GetSplashNavigation for a destination and
 * posts the matching Event. The UI observes event to navigate. Only the main-screen route also
 * schedules data sync.
 */
package saldo.receiptscanner.app.ui.splash

import android.content.Context
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import saldo.receiptscanner.app.domain.usecase.account.GetSplashNavigation
import saldo.receiptscanner.app.domain.usecase.account.SplashNavigation
import saldo.receiptscanner.app.domain.usecase.remote_config.FetchedAndActivateRemoteConfig
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class SplashViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val getSplashNavigation: GetSplashNavigation,
    private val fetchedAndActivateRemoteConfig: FetchedAndActivateRemoteConfig,
) : AppViewModel() {
    /**
     * Holds the application context, which scheduleSyncData receives in the main-screen branch.
     */
    private val ctx by lazy {
        context
    }
    /**
     * Receives exactly one navigation event per run of the init block.
     */
    val event by lazy { SingleLiveEvent<Event>() }

    init {
        async {
            // Runs before the navigation decision, so any remote config values GetSplashNavigation
            // reads are already active.
            fetchedAndActivateRemoteConfig.invoke()

            // Each listed SplashNavigation value maps to exactly one Event, and only one is posted
            // per run.
            when (getSplashNavigation.invoke()) {
                SplashNavigation.MainScreen -> {
                    // Sync is scheduled before the event is posted, so it is already requested
                    // when the UI moves to the main screen.
                    scheduleSyncData(ctx)
                    event.postValue(Event.NavigateToMain)
                }

                SplashNavigation.WelcomeScreen -> {
                    event.postValue(Event.NavigateToWelcome)
                }

                SplashNavigation.UpdateScreen -> {
                    event.postValue(Event.NavigateToUpdate)
                }

                SplashNavigation.Migration -> {
                    event.postValue(Event.NavigateToMigration)
                }

                SplashNavigation.PaywallScreen -> {
                    event.postValue(Event.NavigateToPaywall)
                }

                SplashNavigation.SignInScreen -> {
                    event.postValue(Event.NavigateToAuth)
                }

                SplashNavigation.HardSignInScreen -> {
                    event.postValue(Event.NavigateToHardAuth)
                }

                SplashNavigation.PurposeScreen -> {
                    event.postValue(Event.NavigateToPurpose)
                }
            }
        }
    }
}
