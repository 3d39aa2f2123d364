/*
 * Hilt-provided view model that turns stored account settings into display state and runs sign-out
 * and account deletion. The theme label and icon, the currency code and the full-version flag are
 * each read inside async blocks and posted to their own LiveData. These LiveData are exposed
 * together through viewState. One-time outcomes such as errors and a finished deletion go out
 * through the event SingleLiveEvent. Deletion itself does not sign out; that happens only when
 * deleteAccountDone is called afterwards.
 */
package saldo.receiptscanner.app.ui.main.more

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.braterel.core.analytics.AnalyticsCore

import dagger.hilt.android.qualifiers.ApplicationContext

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.receiptscanner.app.domain.usecase.account.DeleteAccount
import saldo.receiptscanner.app.domain.usecase.account.GetAccountChanges
import saldo.receiptscanner.app.domain.usecase.account.GetCurrency
import saldo.receiptscanner.app.domain.usecase.account.GetTheme
import saldo.receiptscanner.app.domain.usecase.account.IsPremiumUser
import saldo.receiptscanner.app.domain.usecase.auth.SignOut
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.extensions.isDarkTheme
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
internal class MoreViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val getTheme: GetTheme,
    private val getCurrency: GetCurrency,
    private val getAccountChanges: GetAccountChanges,
    private val authModule: AuthModule,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsCore: AnalyticsCore,
    private val signOut: SignOut,
    private val deleteAccount: DeleteAccount,
    private val isPremiumUser: IsPremiumUser,
): AppViewModel() {
    private val ctx by lazy { context }
    val event by lazy { SingleLiveEvent<Event>() }
    private val themeViewState by lazy { MutableLiveData<ViewState.Theme>() }
    private val currencyViewState by lazy { MutableLiveData<ViewState.Currency>() }
    private val migrationLayoutViewState by lazy { MutableLiveData<ViewState.MigrationLayout>() }
    private val fullVersionVisibilityViewState by lazy { MutableLiveData<ViewState.FullVersionVisibility>() }
    /**
     * Building this list reads the lazy fields above, so all four LiveData are created at
     * construction, not on first use.
     */
    override val viewState: List<MutableLiveData<out ViewState>> = listOf(
        themeViewState, currencyViewState, migrationLayoutViewState, fullVersionVisibilityViewState
    )
    val accountChanges by lazy { getAccountChanges.invoke() }

    /**
     * Runs after the property initializers above, so the LiveData already exist when the async
     * blocks post to them.
     */
    init {
        updateThemeUI()
        updateCurrencyUI()
        async {
            // The value is negated, so true means show the full-version entry, which happens only
            // for users who are not premium.
            fullVersionVisibilityViewState.postValue(ViewState.FullVersionVisibility(!isPremiumUser.invoke()))
        }
    }

    /**
     * Call after the stored theme changes so the row re-reads it; nothing here observes the stored
     * value.
     */
    fun themeChanged() {
        updateThemeUI()
    }

    fun currencyChanged() {
        updateCurrencyUI()
    }

    private fun updateThemeUI() {
        async {
            // Stored theme: 0 = system default, 1 = dark, 2 = light
            val theme = getTheme.invoke()
            val stringValue = when (theme) {
                AccountRepository.THEME_SYSTEM_DEFAULT -> ctx.getString(R.string.text_system_default)
                AccountRepository.THEME_DARK -> ctx.getString(R.string.text_dark)
                AccountRepository.THEME_LIGHT -> ctx.getString(R.string.text_light)
                else -> throw RuntimeException("Illegal theme state ${theme}")
            }
            val drawableRes = when (theme) {
                // The label stays "system default", but the icon follows the appearance currently
                // in effect, so a light system theme shows the light icon.
                AccountRepository.THEME_SYSTEM_DEFAULT -> {
                    if (ctx.isDarkTheme()) R.drawable.ic_dark_mode else R.drawable.ic_light_mode
                }
                AccountRepository.THEME_DARK -> R.drawable.ic_dark_mode
                AccountRepository.THEME_LIGHT -> R.drawable.ic_light_mode
                else -> throw RuntimeException("Illegal theme state ${theme}")
            }

            // postValue hands the value to the main thread, so this works whatever thread the
            // async block runs on.
            themeViewState.postValue(ViewState.Theme(stringValue, drawableRes))
        }
    }

    private fun updateCurrencyUI() {
        async {
            // Only the currency's code is shown, not its name or symbol.
            currencyViewState.postValue(ViewState.Currency(getCurrency.invoke().code))
        }
    }

    fun authButtonClicked() {
        // The analytics event is sent before the sign-out call, so it is recorded even if sign-out
        // fails.
        analyticsCore.sendEvent("more_sign_out_clicked")
        logoutUser()
    }

    private fun logoutUser() {
        // A successful sign-out posts nothing here; only a failure produces an event, carrying the
        // error's localized message.
        signOut.invoke().call { _, error ->
            if (error != null) {
                event.postValue(Event.ShowErrorMessage(error.localizedMessage))
            }
        }
    }

    fun deleteAccountClicked() {
        // On success the screen gets DeleteAccountSuccess and the session stays signed in until
        // deleteAccountDone runs.
        deleteAccount.invoke().call(action = {
            event.postValue(Event.DeleteAccountSuccess)
        }, error = { throwable ->
            event.postValue(Event.ShowErrorMessage(throwable.localizedMessage))
        })
    }

    /**
     * Signs out after a deletion, using the same path as the sign-out button but without its
     * analytics event.
     */
    fun deleteAccountDone() {
        logoutUser()
    }

}
