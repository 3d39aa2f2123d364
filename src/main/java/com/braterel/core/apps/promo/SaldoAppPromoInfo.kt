/*
 * Holds display-ready promo strings plus feature entries whose title and text stay as string
 * resource IDs.
 */
package com.braterel.core.apps.promo

import androidx.annotation.StringRes

data class SaldoAppPromoInfo(
  val icon: Int,
  val title: String,
  val text: String,
  val button: String,
  val features: List<Feature>,
) {
  data class Feature(
    val icon: Int,
    @StringRes val title: Int,
    @StringRes val text: Int,
    val isImplemented: Boolean,
  )
}
