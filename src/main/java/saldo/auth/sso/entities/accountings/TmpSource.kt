/*
 * Deprecated enum of four constants with no other members.
 */
package saldo.auth.sso.entities.accountings

@Deprecated(message = "Use SaldoCommon")
enum class TmpSource { IM, RS, MT, SF }
