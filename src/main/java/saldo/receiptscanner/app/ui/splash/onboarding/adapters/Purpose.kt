/*
 * Describes one onboarding choice: icon, title and subtitle resources, plus a mutable selection
 * flag.
 */
package saldo.receiptscanner.app.ui.splash.onboarding.adapters

import androidx.annotation.StringRes

data class Purpose(val iconRes: Int, @StringRes val titleRes: Int, @StringRes val subtitleRes: Int, var selected: Boolean = false)
