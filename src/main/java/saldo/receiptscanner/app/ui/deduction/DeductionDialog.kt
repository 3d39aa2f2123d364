/*
 * Shows a bottom dialog built from FragmentDeduction1Binding and logs a shown event once its view
 * exists. It offers two buttons. Deduct logs a "continue" result and returns data under
 * PaywallActionCallback keys. Skip logs "skip" and navigates to the main destination. Hilt injects
 * analyticsCore, and because it is lateinit, reading it before injection throws.
 */
package saldo.receiptscanner.app.ui.deduction

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.BindingBottomDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.braterel.core.analytics.AnalyticsCore

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentDeduction1Binding
import saldo.utils.extensions.setOnSafeClickListener

@AndroidEntryPoint(BindingBottomDialog::class)
class DeductionDialog : Hilt_DeductionDialog<FragmentDeduction1Binding>() {

    @Inject
    lateinit var analyticsCore: AnalyticsCore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentDeduction1Binding
            .inflate(inflater)
            .also(attachViews)
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsCore.sendEvent("deduction_screen_shown")
        // views is read with safe calls, so if it is null, neither click listener is attached and
        // the buttons do nothing.
        views?.btnDeduct?.setOnSafeClickListener {
            analyticsCore.sendEvent("deduction_screen_btn_clicked") {
                put("result", "continue")
            }
            returnData("PaywallActionCallback.KEY_DEDUCT_IT", "deduct", "PaywallActionCallback.KEY")
        }
        views?.btnSkip?.setOnSafeClickListener {
            analyticsCore.sendEvent("deduction_screen_btn_clicked") {
                put("result", "skip")
            }
            // Skip returns no data; it leaves through the global main action instead.
            findNavController().navigate(R.id.action_global_main)
        }
    }
}
