/*
 * Lists the one-off actions the main screen can request as a sealed hierarchy, so a when over
 * MainEvent can be exhaustive. Objects cover actions that need no data. Classes carry the expense,
 * report, app, URL, text, place or flag the action needs.
 */
package saldo.receiptscanner.app.ui.main

import com.braterel.core.apps.SaldoApp

import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.Report

sealed class MainEvent {

    class OpenExpense(val expense: Expense) : MainEvent()

    /**
     * This carries an Expense just like OpenExpense, so only the subtype tells the two apart.
     */
    class OpenOnboardingExpense(val expense: Expense) : MainEvent()

    class OpenReport(val report: Report) : MainEvent()

    object OpenCurrenciesList : MainEvent()

    object OpenTags : MainEvent()

    object OpenCategories : MainEvent()

    object OpenSignIn : MainEvent()

    object ManageSubscriptions : MainEvent()

    class OpenPaywall(val place: String?) : MainEvent()

    class OpenUrl(val url: String) : MainEvent()

    class OpenMoreApp(val app: SaldoApp) : MainEvent()

    object OpenScannerView : MainEvent()

    object OpenPurposeScreen : MainEvent()

    object CreateExpense : MainEvent()

    object CreateReport : MainEvent()

    class ShowAuthWarningDialog(val text: String) : MainEvent()

    class InnerListScrolledToTop(val isScrolledToTop: Boolean) : MainEvent()

}
