/*
 * Builds the promo screen data for a given SaldoApp by dispatching on its sealed type to a per-app
 * builder. Each builder resolves the header title, text and button strings right away through the
 * Context. Feature titles and texts are left as resource IDs for the caller to resolve. Every
 * button string comes from one shared install-button template filled with that app's own name
 * string. Each call creates a fresh SaldoAppPromoInfo and nothing is cached, so lookups reflect
 * the Context's current configuration.
 */
package com.braterel.core.apps.promo

import android.content.Context
import com.braterel.core.R
import com.braterel.core.apps.SaldoApp

/**
 * Holds no state, so it needs no setup and its calls have no required order.
 */
object SaldoAppPromoProvider {
  /**
   * Returns a newly built SaldoAppPromoInfo from the builder matched to app.
   */
  fun getSaldoAppPromoInfo(ctx: Context, app: SaldoApp): SaldoAppPromoInfo {
    // The when has no else branch and covers the sealed interface by comparing against its
    // singleton objects. Adding a SaldoApp object therefore fails compilation until a branch is
    // added here.
    return when (app) {
      SaldoApp.InvoiceMaker -> getIMPromo(ctx)
      SaldoApp.ReceiptScanner -> getRSPromo(ctx)
      SaldoApp.SaldoFinance -> getSFPromo(ctx)
      SaldoApp.MileageTracker -> TODO()
    }
  }

  /**
   * Builds the promo for SaldoApp.InvoiceMaker with five features, where the first four have
   * isImplemented true and the fifth false. The app-name string is resolved first and passed as
   * the only format argument to the install-button template. Unlike the header fields, feature
   * titles and texts are not looked up here and stay as Int IDs.
   */
  private fun getIMPromo(ctx: Context) = SaldoAppPromoInfo(
    icon = R.drawable.icon_invoice_maker,
    title = ctx.getString(R.string.text_more_app_invoice_maker_title),
    text = ctx.getString(R.string.text_more_app_invoice_maker_text),
    button = ctx.getString(
      R.string.text_more_app_install_btn_text,
      ctx.getString(R.string.text_more_app_im_app_name),
    ),
    features = listOf(
      SaldoAppPromoInfo.Feature(
        icon = R.drawable.ic_more_app_invoice_feature_1,
        title = R.string.text_more_app_invoice_feature_title_1,
        text = R.string.text_more_app_invoice_feature_text_1,
        isImplemented = true,
      ),
      SaldoAppPromoInfo.Feature(
        icon = R.drawable.ic_more_app_invoice_feature_2,
        title = R.string.text_more_app_invoice_feature_title_2,
        text = R.string.text_more_app_invoice_feature_text_2,
        isImplemented = true,
      ),
      SaldoAppPromoInfo.Feature(
        icon = R.drawable.ic_more_app_invoice_feature_3,
        title = R.string.text_more_app_invoice_feature_title_3,
        text = R.string.text_more_app_invoice_feature_text_3,
        isImplemented = true,
      ),
      SaldoAppPromoInfo.Feature(
        icon = R.drawable.ic_more_app_invoice_feature_4,
        title = R.string.text_more_app_invoice_feature_title_4,
        text = R.string.text_more_app_invoice_feature_text_4,
        isImplemented = true,
      ),
      SaldoAppPromoInfo.Feature(
        icon = R.drawable.ic_more_app_invoice_feature_5,
        title = R.string.text_more_app_invoice_feature_title_5,
        text = R.string.text_more_app_invoice_feature_text_5,
        isImplemented = false,
      ),
    )
  )

  /**
   * Builds the promo for SaldoApp.ReceiptScanner with four features, where only the fourth has
   * isImplemented false.
   */
  private fun getRSPromo(ctx: Context) = SaldoAppPromoInfo(
    icon = R.drawable.icon_receipt_scanner,
    title = ctx.getString(R.string.text_more_app_receipt_scanner_title),
    text = ctx.getString(R.string.text_more_app_receipt_scanner_text),
    button = ctx.getString(
      R.string.text_more_app_install_btn_text,
      ctx.getString(R.string.text_more_app_rs_app_name),
    ),
    features = listOf(
      SaldoAppPromoInfo.Feature(
        icon = R.drawable.ic_more_app_receipt_feature_1,
        title = R.string.text_more_app_receipt_feature_title_1,
        text = R.string.text_more_app_receipt_feature_text_1,
        isImplemented = true,
      ),
      SaldoAppPromoInfo.Feature(
        icon = R.drawable.ic_more_app_receipt_feature_2,
        title = R.string.text_more_app_receipt_feature_title_2,
        text = R.string.text_more_app_receipt_feature_text_2,
        isImplemented = true,
      ),
      SaldoAppPromoInfo.Feature(
        icon = R.drawable.ic_more_app_receipt_feature_3,
        title = R.string.text_more_app_receipt_feature_title_3,
        text = R.string.text_more_app_receipt_feature_text_3,
        isImplemented = true,
      ),
      SaldoAppPromoInfo.Feature(
        icon = R.drawable.ic_more_app_receipt_feature_4,
        title = R.string.text_more_app_receipt_feature_title_4,
        text = R.string.text_more_app_receipt_feature_text_4,
        isImplemented = false,
      ),
    )
  )

  /**
   * Builds the promo for SaldoApp.SaldoFinance. Like the InvoiceMaker builder, it lists five
   * features with only the last set to isImplemented false, and it reuses the same install-button
   * template with its own app-name string.
   */
  private fun getSFPromo(ctx: Context) = SaldoAppPromoInfo(
    icon = R.drawable.icon_saldo_finance,
    title = ctx.getString(R.string.text_more_app_saldo_finance_title),
    text = ctx.getString(R.string.text_more_app_saldo_finance_text),
    button = ctx.getString(
      R.string.text_more_app_install_btn_text,
      ctx.getString(R.string.text_more_app_sf_app_name),
    ),
    features = listOf(
      SaldoAppPromoInfo.Feature(
        icon = R.drawable.ic_more_app_saldo_finance_feature_1,
        title = R.string.text_more_app_saldo_finance_feature_title_1,
        text = R.string.text_more_app_saldo_finance_feature_text_1,
        isImplemented = true,
      ),
      SaldoAppPromoInfo.Feature(
        icon = R.drawable.ic_more_app_saldo_finance_feature_2,
        title = R.string.text_more_app_saldo_finance_feature_title_2,
        text = R.string.text_more_app_saldo_finance_feature_text_2,
        isImplemented = true,
      ),
      SaldoAppPromoInfo.Feature(
        icon = R.drawable.ic_more_app_saldo_finance_feature_3,
        title = R.string.text_more_app_saldo_finance_feature_title_3,
        text = R.string.text_more_app_saldo_finance_feature_text_3,
        isImplemented = true,
      ),
      SaldoAppPromoInfo.Feature(
        icon = R.drawable.ic_more_app_saldo_finance_feature_4,
        title = R.string.text_more_app_saldo_finance_feature_title_4,
        text = R.string.text_more_app_saldo_finance_feature_text_4,
        isImplemented = true,
      ),
      SaldoAppPromoInfo.Feature(
        icon = R.drawable.ic_more_app_saldo_finance_feature_5,
        title = R.string.text_more_app_saldo_finance_feature_title_5,
        text = R.string.text_more_app_saldo_finance_feature_text_5,
        isImplemented = false,
      ),
    )
  )
}
