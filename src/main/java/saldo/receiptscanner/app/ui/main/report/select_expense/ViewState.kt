/*
 * Base type for this screen's view states, with no states declared.
 */
package saldo.receiptscanner.app.ui.main.report.select_expense

import saldo.utils.lifecycle.BaseViewState

sealed class ViewState : BaseViewState()
