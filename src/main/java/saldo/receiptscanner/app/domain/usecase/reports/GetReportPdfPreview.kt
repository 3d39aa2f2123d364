/*
 * Renders a report as HTML by filling a Mustache template, read from the assets, with a map of
 * values. It first sorts the report's own expense list newest first. It then builds the
 * per-expense rows, the per-category totals and the report totals into that map; amounts go
 * through putAmount, which can leave a key out. Receipt photos are added to the map only when
 * attachPhotos is true, after the text data is complete.
 */
package saldo.receiptscanner.app.domain.usecase.reports

import android.content.Context
import com.samskivert.mustache.Mustache
import com.samskivert.mustache.Template
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.Report
import saldo.receiptscanner.app.domain.usecase.formats.FormatDate
import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice
import saldo.receiptscanner.app.domain.usecase.images.GetReceiptPhotoUri
import saldo.receiptscanner.app.domain.usecase.system.UriToByteArray
import saldo.utils.entities.Amount
import saldo.utils.entities.Money
import saldo.utils.extensions.readAssets
import javax.inject.Inject

class GetReportPdfPreview @Inject constructor(
    private val formatDate: FormatDate,
    private val getReceiptPhotoUri: GetReceiptPhotoUri,
    private val uriToByteArray: UriToByteArray,
    private val formatPrice: FormatPrice,
    private val inMemoryReportExpenses: InMemoryReportExpenses,
    @ApplicationContext private val ctx: Context
) {

    suspend operator fun invoke(
        report: Report,
        attachPhotos: Boolean
    ): String {
        return withContext(Dispatchers.IO) {
            val template = ctx.readAssets("preview_template_1.html")
            val reportExpenses = report.reportExpenses
            if (reportExpenses.size > 1) {
                // sortByDescending reorders report.reportExpenses in place, so the numbering,
                // rows, categories and photos below all follow this newest-first order.
                reportExpenses.sortByDescending { it.date.millis }
            }
            val mustache: Template = Mustache.compiler().compile(template)
            val data: MutableMap<String, Any?> = mutableMapOf()
            data["reportTitle"] = report.title
            this@GetReportPdfPreview.let { putAmount(data, "reportTotal", report.total, true) }
            data["reportDate"] = formatDate(report.createdAt)
            data["receiptsAmount"] = report.reportExpenses.size.toString()
            data["expenseRows"] = report.reportExpenses.mapIndexed() { index, expenseEntry ->
                val id = if (index % 2 == 0) "expenseRow2" else "expenseRow1"
                return@mapIndexed mutableMapOf<String, Any?>().apply {
                    this["expenseRowClass"] = id
                    this["itemPosition"] = "${index + 1}"
                    this["itemDate"] = formatDate(expenseEntry.date) ?: "-"
                    this["itemMerchant"] = expenseEntry.merchant
                    this["itemCategory"] = expenseEntry.categoryName ?: "-"
                    this["itemDescription"] = expenseEntry.notes ?: "-"
                    this@GetReportPdfPreview.let { putAmount(this, "itemTotal", expenseEntry.total, true) }
                }
            }
            // Sums totals per category name. An expense with no category falls under the empty
            // name, and one with no total adds Money.ZERO, so expenses of 5 and 3 in the same
            // category give one row of 8.
            val categories: HashMap<String, Money> = hashMapOf()
            report.reportExpenses.forEach { expenseEntry ->
                val total = expenseEntry.total?.value ?: Money.ZERO
                val category = expenseEntry.categoryName ?: ""
                if (categories.containsKey(category)) {
                    val newTotal = categories[category] ?: Money.ZERO
                    categories[category] = total.plus(newTotal)
                } else {
                    categories[category] = total
                }
            }
            // Category rows follow the HashMap's key order, not the expense order, and show the
            // sum's dollars value as text.
            data["categoryRows"] = categories.keys.mapIndexed { index, category ->
                val id = if (index % 2 == 0) "categoryRow2" else "categoryRow1"
                return@mapIndexed mutableMapOf<String, Any?>().apply {
                    this["categoryRowClass"] = id
                    this["categoryName"] = category
                    this["categoryTotal"] = categories[category]?.dollars?.toString() ?: ""
                }
            }
            // Unlike reportTotal above, totalAmount is set only when the report total exists and
            // is above zero.
            this@GetReportPdfPreview.let { putAmount(data, "totalAmount", report.total) }
            if (!attachPhotos) {
                return@withContext mustache.execute(data)
            }
            // Only expenses with a receipt contribute a photo; each is resolved to a URI, then
            // converted by uriToByteArray with the ic_add_image drawable and a block calling
            // submit(500, 500).
            val photos = report.reportExpenses.mapNotNull { it.receipt }
                .map { getReceiptPhotoUri(it) }
            data["photos"] = photos.map {
                uriToByteArray(
                    it,
                    R.drawable.ic_add_image
                ) {
                    submit(500, 500)
                }
            }
            return@withContext mustache.execute(data)
        }
    }

    private fun putAmount(map: MutableMap<String, Any?>, field: String, amount: Amount?, showZero: Boolean = false) {
        // With showZero the key is always written, even for a null amount; otherwise an amount of
        // 0 or a null amount leaves the key out of the map.
        if (showZero || (!showZero && amount != null && amount.value > 0L)) {
            map[field] = formatPrice.format(amount?.value)
        }
    }

    private fun putString(map: MutableMap<String, Any?>, field: String, text: String?) {
        if (!text.isNullOrEmpty()) {
            map[field] = text
        }
    }

}
