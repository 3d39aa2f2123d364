/*
 * Function types for the error and SSO user callbacks AuthModuleCore stores.
 */
package saldo.auth

import saldo.auth.sso.entities.SSOUser

@Deprecated("Use SaldoCommon")
typealias AuthModuleErrorHandler = (t: Throwable) -> Unit
@Deprecated("Use SaldoCommon")
typealias AuthModuleSSOUserHandler = (SSOUser) -> Unit
