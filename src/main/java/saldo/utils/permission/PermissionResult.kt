/*
 * Pairs one permission name with the state reported for it.
 */
package saldo.utils.permission

data class PermissionResult(
    val perm: String,
    val state: State
)
