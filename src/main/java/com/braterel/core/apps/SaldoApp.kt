/*
 * Models a fixed set of companion apps as parcelable singleton objects, each supplying only its
 * package ID; the shared getLaunchIntent turns that ID into a launch intent through the package
 * manager.
 */
package com.braterel.core.apps

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface SaldoApp : Parcelable {
  val applicationId: String

  /**
   * Returns null when the package manager finds no launchable entry for the ID, for example when
   * that app is not installed.
   */
  fun getLaunchIntent(ctx: Context): Intent? {
    return ctx.packageManager.getLaunchIntentForPackage(applicationId)
  }

  @Parcelize
  object SaldoFinance : SaldoApp {
    override val applicationId: String
      get() = "com.braterel.finance"
  }

  @Parcelize
  object MileageTracker : SaldoApp {
    override val applicationId: String
      get() = "saldo.mileage.tracker"
  }

  @Parcelize
  object InvoiceMaker : SaldoApp {
    override val applicationId: String
      get() = "com.simple.invoice.maker"
  }

  @Parcelize
  object ReceiptScanner : SaldoApp {
    override val applicationId: String
      get() = "saldo.receiptscanner.app"
  }
}
