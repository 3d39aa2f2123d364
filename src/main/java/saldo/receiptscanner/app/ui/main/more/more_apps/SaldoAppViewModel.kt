/*
 * Fills the view states of a promo page for one SaldoApp and turns the get-app tap into an
 * analytics event followed by a LaunchApp event. withMoreApp stores a non-null argument in the
 * SavedStateHandle, looks up that app's promo info, and pushes icon, title, text, button and
 * features to their LiveData. onGetAppClicked reads the same stored app. Because both go through
 * the saved state, a later call with a null argument still finds the app after recreation.
 */
package saldo.receiptscanner.app.ui.main.more.more_apps

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.braterel.core.analytics.AnalyticsCore
import com.braterel.core.apps.SaldoApp
import com.braterel.core.apps.promo.SaldoAppPromoInfo
import com.braterel.core.apps.promo.SaldoAppPromoProvider
import com.braterel.core.lifecycle.BaseViewModel
import com.braterel.core.lifecycle.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The promo page of another app: icon, texts, features and the get-app button. The app is kept in
 * the saved state, so the page survives recreation after the argument has been consumed.
 */
@HiltViewModel
class SaldoAppViewModel @Inject constructor(
    @ApplicationContext private val ctx: Context,
    private val analyticsCore: AnalyticsCore,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel() {

    /**
     * Reads and writes go straight through SavedStateHandle under KEY_APP, so the value has no
     * backing field and survives process recreation.
     */
    private var app: SaldoApp?
        get() = savedStateHandle.get(KEY_APP)
        set(value) {
            savedStateHandle[KEY_APP] = value
        }

    private val iconViewState by lazy { MutableLiveData<ViewState>() }
    private val titleViewState by lazy { MutableLiveData<ViewState>() }
    private val textViewState by lazy { MutableLiveData<ViewState>() }
    private val buttonViewState by lazy { MutableLiveData<ViewState>() }
    /**
     * The four states are listed in icon, title, text, button order.
     */
    override val viewState: List<MutableLiveData<ViewState>> =
        listOf(iconViewState, titleViewState, textViewState, buttonViewState)

    val features by lazy { MutableLiveData<List<SaldoAppPromoInfo.Feature>>() }
    val event by lazy { SingleLiveEvent<Event>() }

    fun withMoreApp(moreApp: SaldoApp?) {
        moreApp?.let { app = it }
        // With a null argument and nothing saved, the method returns here and no state or features
        // are published.
        val promo = SaldoAppPromoProvider.getSaldoAppPromoInfo(ctx, app ?: return)
        iconViewState.value = ViewState.Icon(promo.icon)
        titleViewState.value = ViewState.Title(promo.title)
        textViewState.value = ViewState.Text(promo.text)
        buttonViewState.value = ViewState.Button(promo.button)
        features.value = promo.features
    }

    fun onGetAppClicked() {
        // With no saved app, neither the analytics event nor the launch event is sent.
        val app = app ?: return
        analyticsCore.sendEvent("more_app_get_app_clicked") { put("app", app.applicationId) }
        event.value = Event.LaunchApp(app)
    }

    private companion object {
        const val KEY_APP = "app"
    }
}
