/*
 * Opens the app's store listing from either a Fragment or an Activity. It first tries the
 * market-scheme link and, when nothing resolves it, falls back to the store web page. Both paths
 * build their intent with makeRateIntent.
 */
package saldo.receiptscanner.app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

object UITools {

    private const val PLAY_GOOGLE_APP = "market://details?id=saldo.receiptscanner.app"
    private const val PLAY_GOOGLE_URL = "https://play.google.com/store/apps/details?id=saldo.receiptscanner.app"

    // Falls back to the store web page when no market app can handle the link.
    fun Fragment.openGooglePlay() {
        tryStart(PLAY_GOOGLE_APP) { tryStart(PLAY_GOOGLE_URL) }
    }

    fun Activity.openGooglePlay() {
        tryStart(PLAY_GOOGLE_APP) { tryStart(PLAY_GOOGLE_URL) }
    }

    /**
     * The intent starts only if some activity resolves it. A null package manager or no resolving
     * activity both run canNotResolve, whose default does nothing, so a failed web fallback ends
     * silently.
     */
    private fun Activity.tryStart(uri: String, canNotResolve: () -> Unit = {}) {
        packageManager?.also {
            val intent = makeRateIntent(uri)
            if (intent.resolveActivity(it) != null) startActivity(intent)
            else canNotResolve()
        } ?: canNotResolve()
    }

    /**
     * The package manager comes from the host activity, so a detached fragment skips straight to
     * the fallback.
     */
    private fun Fragment.tryStart(uri: String, canNotResolve: () -> Unit = {}) {
        activity?.packageManager?.also {
            val intent = makeRateIntent(uri)
            if (intent.resolveActivity(it) != null) startActivity(intent)
            else canNotResolve()
        } ?: canNotResolve()
    }

    private fun makeRateIntent(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
        flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
    }

}
