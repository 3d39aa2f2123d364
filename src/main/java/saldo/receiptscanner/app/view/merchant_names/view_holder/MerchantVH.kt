/*
 * Shows one merchant row in a RecyclerView list: the row's name, its expense count and a click
 * that reports the merchant name to the listener. The two text colors are resolved once per holder
 * from the parent's theme in init, and each showMerchant call then reuses them. Rebinding a
 * recycled holder rewrites both texts and replaces the click listener, so a click always reports
 * the merchant most recently bound.
 */
package saldo.receiptscanner.app.view.merchant_names.view_holder

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.view.merchant_names.MerchantNamesClickListener
import saldo.receiptscanner.app.view.merchant_names.entities.MerchantCount
import saldo.utils.extensions.setOnSafeClickListener

class MerchantVH(private val onMerchantNamesClickListener: MerchantNamesClickListener, parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.view_merchantname_item, parent, false)
) {

    /**
     * The highlighted part of the name uses the primary color and the rest uses the tertiary
     * color; both are resolved theme values, not resource ids.
     */
    private val textColorPrimaryHighlight: Int
    private val textColorPrimaryNotHighlight: Int

    init {
        parent.context.apply {
            textColorPrimaryHighlight = getColorResId(R.attr.appTextColorPrimary, this)
            textColorPrimaryNotHighlight = getColorResId(R.attr.appTextColorTertiary, this)
        }
    }

    /**
     * resolveAttribute with resolveRefs true follows theme references down to the final value, so
     * tv.data holds the packed ARGB color that setTextColor and ForegroundColorSpan take directly.
     */
    private fun getColorResId(attrId: Int, context: Context): Int {
        val tv = TypedValue()
        with(context) {
            theme.resolveAttribute(attrId, tv, true)
            return tv.data
        }
    }

    fun showMerchant(merchant: MerchantCount) {
        setupMerchantName(merchant)
        setupMerchantCount(merchant)

        // The lambda captures this bind's merchant, so rebinding installs a fresh listener for the
        // new item.
        itemView.setOnSafeClickListener { onMerchantNamesClickListener.onMerchantClicked(merchant.name) }
    }

    private fun setupMerchantCount(merchant: MerchantCount) {
        // For a count of 3 this gives "3 " followed by the postfix string.
        val merchantNameCount = "${merchant.count} ${itemView.context.getString(R.string.text_expenses_postfix)}"
        itemView.findViewById<TextView>(R.id.amountView).text = merchantNameCount
    }

    private fun setupMerchantName(merchant: MerchantCount) {
        val ssMerchantName = SpannableString(merchant.name)
        // The pair is start and end indices into the name, and setSpan throws if they fall outside
        // it; for "Coop" and (0, 2) only "Co" takes the highlight color.
        merchant.highlightStartEndIndex?.let { startEnd ->
            ssMerchantName.setSpan(ForegroundColorSpan(textColorPrimaryHighlight), startEnd.first, startEnd.second, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        // The base color covers the whole text, and the span above overrides it only inside the
        // highlighted range.
        itemView.findViewById<TextView>(R.id.nameView).setTextColor(textColorPrimaryNotHighlight)
        itemView.findViewById<TextView>(R.id.nameView).text = ssMerchantName
    }
}
