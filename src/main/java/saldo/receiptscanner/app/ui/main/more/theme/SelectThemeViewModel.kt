/*
 * Keeps the three theme options as separate LiveData entries, each flagged active when it matches
 * the account's stored theme. It reads that theme once at construction. A click stores the chosen
 * theme through UpdateTheme inside AppViewModel's async block, then posts GetNightMode's result to
 * currentMode. The option states are not recomputed after a click.
 */
package saldo.receiptscanner.app.ui.main.more.theme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import saldo.receiptscanner.app.domain.interfaces.AccountRepository
import saldo.receiptscanner.app.domain.usecase.account.UpdateTheme
import saldo.receiptscanner.app.domain.usecase.system.GetNightMode
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class SelectThemeViewModel @Inject constructor(
        accountRepository: AccountRepository,
        private val updateTheme: UpdateTheme,
        private val getNightMode: GetNightMode,
        private val savedStateHandle: SavedStateHandle
) : AppViewModel() {

    private val systemDefaultViewState by lazy { MutableLiveData<ViewState>() }
    private val lightViewState by lazy { MutableLiveData<ViewState>() }
    private val darkViewState by lazy { MutableLiveData<ViewState>() }

    /**
     * Order is system default, light, dark, regardless of the order in which init assigns them.
     */
    override val viewState: List<MutableLiveData<ViewState>> =
            listOf(systemDefaultViewState, lightViewState, darkViewState)
    val currentMode by lazy { SingleLiveEvent<Int>() }

    init {
        accountRepository.apply {
            theme
                    .also { theme ->
                        systemDefaultViewState.value = ViewState.SystemDefault(theme == AccountRepository.THEME_SYSTEM_DEFAULT)
                        darkViewState.value = ViewState.Dark(theme == AccountRepository.THEME_DARK)
                        lightViewState.value = ViewState.Light(theme == AccountRepository.THEME_LIGHT)
                    }
        }
    }

    fun systemDefaultClicked() = setTheme(AccountRepository.THEME_SYSTEM_DEFAULT)
    fun lightClicked() = setTheme(AccountRepository.THEME_LIGHT)
    fun darkClicked() = setTheme(AccountRepository.THEME_DARK)

    /**
     * All three click handlers funnel here with their AccountRepository constant.
     */
    private fun setTheme(theme: Int) {
        async {
            // The theme is updated before the night mode is read, so the posted mode is obtained
            // after the new theme is stored.
            updateTheme(theme)
            // postValue rather than value lets this run from whatever thread async uses.
            currentMode.postValue(getNightMode())
        }
    }
}
