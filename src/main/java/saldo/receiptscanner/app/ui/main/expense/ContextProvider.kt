/*
 * Wraps one Context so callers can fetch it through a no-argument function.
 */
package saldo.receiptscanner.app.ui.main.expense

import android.content.Context

private class ContextProvider(private val context: Context) : () -> Context {
    override fun invoke(): Context = context
}
