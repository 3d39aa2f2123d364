/*
 * Events MainActivity handles; OpenFragment names a navigation destination with optional
 * arguments.
 */
package saldo.receiptscanner.app.ui

import android.os.Bundle

sealed class MainActivityEvent {

    class OpenFragment(val destination: Int, val bundle: Bundle? = null) : MainActivityEvent()
}
