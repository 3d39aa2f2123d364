/*
 * Permission states returned by PermissionHelper checks and request handling.
 */
package saldo.utils.permission

enum class State { GRANT, DENIED, RATIONALE, UNKNOWN }
