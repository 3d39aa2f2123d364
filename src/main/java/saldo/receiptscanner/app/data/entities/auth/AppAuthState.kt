/*
 * Four singleton authentication states, each parcelable so the current state can travel through
 * Android bundles and intents.
 */
package saldo.receiptscanner.app.data.entities.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AppAuthState : Parcelable {
    @Parcelize
    object NewUser : AppAuthState()

    @Parcelize
    object Authorized : AppAuthState()

    @Parcelize
    object Unauthorized : AppAuthState()

    @Parcelize
    object Paywall : AppAuthState()
}
