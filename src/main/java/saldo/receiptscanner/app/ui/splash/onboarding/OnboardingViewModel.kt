/*
 * Backs the onboarding purpose screen. It keeps the set of checked answer strings and, after each
 * change, posts two view states: the continue button is enabled when any answer is checked, and
 * the detail field is visible when Other is checked. Continuing logs the reasons given by three
 * flags, runs the purpose-update use case, then emits a one-shot event to open the main screen.
 */
package saldo.receiptscanner.app.ui.splash.onboarding

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.LinkedList
import javax.inject.Inject
import saldo.receiptscanner.app.domain.usecase.account.UpdatePurposeReason
import saldo.receiptscanner.app.ui.base.AppViewModel
import saldo.utils.lifecycle.SingleLiveEvent

@HiltViewModel
class OnboardingViewModel @Inject constructor( @ApplicationContext private val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val analyticsCore: AnalyticsCore,
    private val updatePurposeReason: UpdatePurposeReason): AppViewModel() {

    companion object {
        const val STORE_RECEIPTS = "Store receipts for tax deduction"
        const val REIMBURSE_EXPENSES = "Reimburse expenses at work"
        const val STORE_PERSONAL = " Store personal expenses"
        const val CONTROL_COMPANY = " Control company expenses"

        const val OTHER = "Other"
    }

    /**
     * Because this is a set, checking an answer twice stores it once, and unchecking an absent
     * answer changes nothing.
     */
    private val answers = mutableSetOf<String>()

    private val continueButtonView by lazy { MutableLiveData<ViewState.ContinueButton>() }
    private val otherFieldView by lazy { MutableLiveData<ViewState.OtherDetailedField>() }
    val event by lazy { SingleLiveEvent<Event>() }

    override val viewState = listOf(continueButtonView, otherFieldView)

    /**
     * Posts the starting state: with no answers the button is disabled and the field is hidden.
     */
    init {
        analyticsCore.sendEvent("purpose_screen_shown")
        updateContinueButtonView()
        updateOtherFieldView()
    }

    fun setAnswer(data: String, checked: Boolean) {
        when {
            checked -> answers.add(data)
            !checked -> answers.remove(data)
        }
        updateContinueButtonView()
        updateOtherFieldView()
    }

    private fun updateOtherFieldView() {
        // Only an exact match with OTHER shows the field.
        val other = ViewState.OtherDetailedField(answers.contains(OTHER))
        otherFieldView.postValue(other)
    }

    fun continueClicked(deductionReason: Boolean, reimbursementReason: Boolean, managePersonalReason: Boolean) {
        // Analytics is sent first, and the open-main-screen event is posted only after the use
        // case returns.
        async {
            handleEventForReasonPick(deductionReason, reimbursementReason, managePersonalReason)
            updatePurposeReason(false)
            // Go to main screen
            event.postValue(Event.OpenMainScreen)
        }
    }

    private fun handleEventForReasonPick(deductionReason: Boolean, reimbursementReason: Boolean, managePersonalReason: Boolean) {
        analyticsCore.sendEvent("purpose_screen_btn_clicked") {
            // With the deduction and personal flags set this gives "Tax Deductions, Personal";
            // with no flags set it is an empty string.
            put("user_purpose", LinkedList<String>().apply {
                if (deductionReason) {
                    add("Tax Deductions")
                }
                if (reimbursementReason) {
                    add("Reimbursements")
                }
                if (managePersonalReason) {
                    add("Personal")
                }
            }.joinToString(", "))
        }
    }

    private fun updateContinueButtonView() {
        continueButtonView.postValue(ViewState.ContinueButton(answers.isNotEmpty()))
    }
}
