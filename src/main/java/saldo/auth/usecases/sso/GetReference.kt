/*
 * Exposes AuthModuleCore.reference as a callable use case.
 */
package saldo.auth.usecases.sso

import saldo.auth.AuthModuleCore

/**
 * Retrieve reference
 */
object GetReference {

    operator fun invoke(): String {

        return AuthModuleCore.reference
    }
}
