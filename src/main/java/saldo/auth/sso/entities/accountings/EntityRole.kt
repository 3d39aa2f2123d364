/*
 * Deprecated roles a permission carries, parcelled by constant name.
 */
package saldo.auth.sso.entities.accountings

@Deprecated(message = "Use SaldoCommon")
enum class EntityRole { OWNER, WRITE, READ }
