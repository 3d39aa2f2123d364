/*
 * Tracks Android runtime permission states by combining the live grant check with two
 * per-permission flags kept in a private SharedPreferences file. checkOnce and check only read
 * state; handlePermissionResult takes the arrays from a permission request, sets or clears the
 * flags, and reports new states. DENIED and RATIONALE only appear from checkOnce after results
 * have passed through handlePermissionResult.
 */
package saldo.utils.permission

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import java.util.ArrayList

class PermissionHelper(
    private val ctx: Context
) {

    private val prefs = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Order decides the answer: a live grant beats stored flags, and the disabled flag beats the
     * asked flag, so a permission with both reads DENIED; one never handled reads UNKNOWN.
     */
    fun checkOnce(perm: String): PermissionResult {
        val state = when {
            isPermissionGranted(ctx, perm) -> State.GRANT
            disabledByUser(prefs, perm) -> State.DENIED
            askedBefore(prefs, perm) -> State.RATIONALE
            else -> State.UNKNOWN
        }

        return PermissionResult(
            perm = perm,
            state = state
        )
    }

    fun check(
        perms: Array<String>,
        permissionCallback: (List<PermissionResult>) -> Unit
    ) {
        // An empty array throws instead of passing an empty list to the callback.
        if (perms.isEmpty()) throw IllegalArgumentException("At least one perm is required")
        perms
            .map { checkOnce(it) }
            .let(permissionCallback)
    }

    fun handlePermissionResult(
        activity: Activity,
        perms: Array<String>,
        results: IntArray,
        permissionCallback: (List<PermissionResult>) -> Unit
    ) {
        val resultPerms = ArrayList<PermissionResult>()
        perms.forEachIndexed { permI, perm ->
            if (results.isEmpty()) {
                resultPerms.add(
                    PermissionResult(
                        perm = perm,
                        state = State.DENIED
                    )
                )
                return@forEachIndexed
            }

            // Each permission takes the code at its own index; a code other than granted or denied
            // adds no entry.
            when (results[permI]) {
                PackageManager.PERMISSION_GRANTED -> {
                    // With both flags cleared, a later revoke is read by checkOnce as UNKNOWN, not
                    // DENIED.
                    clearFlags(prefs, perm)

                    resultPerms.add(
                        PermissionResult(
                            perm = perm,
                            state = State.GRANT
                        )
                    )
                }
                PackageManager.PERMISSION_DENIED -> {
                    // If a rationale would be shown, only the asked flag is set, so checkOnce
                    // later gives RATIONALE; otherwise the disabled flag makes it give DENIED.
                    if (needRationale(activity, perm)) {
                        markAsAsked(prefs, perm)

                        resultPerms.add(
                            PermissionResult(
                                perm = perm,
                                state = State.RATIONALE
                            )
                        )
                    } else {
                        markAsDisabledByUser(prefs, perm)

                        resultPerms.add(
                            PermissionResult(
                                perm = perm,
                                state = State.DENIED
                            )
                        )
                    }
                }
            }
        }
        // Called once, with entries in the order of perms.
        permissionCallback(resultPerms)
    }
}

private fun disabledByUser(prefs: SharedPreferences, perm: String): Boolean =
    prefs.getBoolean("${perm}_${DISABLED_BY_USER}", false)

private fun askedBefore(prefs: SharedPreferences, perm: String): Boolean =
    prefs.getBoolean("${perm}_${ASKED_BEFORE}", false)

private fun markAsAsked(prefs: SharedPreferences, perm: String) =
    prefs.edit()
        .putBoolean("${perm}_$ASKED_BEFORE", true)
        .apply()

private fun markAsDisabledByUser(prefs: SharedPreferences, perm: String) =
    prefs.edit()
        .putBoolean("${perm}_$DISABLED_BY_USER", true)
        .apply()

private fun clearFlags(prefs: SharedPreferences, perm: String) {
    // Prefix matching catches both the disabled and asked keys of this permission.
    val existingKeys = prefs.all.keys.filter { it.startsWith(perm) }
    prefs.edit().apply { existingKeys.forEach { remove(it) } }.apply()
}

private fun isPermissionGranted(ctx: Context, perm: String): Boolean {
    return ContextCompat.checkSelfPermission(ctx, perm) == PackageManager.PERMISSION_GRANTED
}

private fun needRationale(activity: Activity, perm: String): Boolean {
    return ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)
}

private const val PREFS_NAME = "permissions"

private const val DISABLED_BY_USER = "disabled_by_user"
private const val ASKED_BEFORE = "asked_before"
