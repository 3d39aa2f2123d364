/*
 * Shows a vertical list of MerchantCount rows plus a skip view. It serves as the adapter's own
 * listener and forwards both skip and merchant clicks to one outer listener set through
 * setClickListener. Clicks that arrive before a listener is set are dropped. setNames replaces the
 * whole list.
 */
package saldo.receiptscanner.app.view.merchant_names

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import saldo.receiptscanner.app.view.merchant_names.adapters.MerchantNamesAdapter
import saldo.receiptscanner.app.view.merchant_names.entities.MerchantCount
import saldo.utils.extensions.setOnSafeClickListener
import saldo.receiptscanner.app.R

class MerchantNamesListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
): LinearLayoutCompat(
        context, attrs
), MerchantNamesClickListener {

    /**
     * Null until setClickListener is called; only one listener is kept, and a later call replaces
     * the earlier one.
     */
    private var onMerchantNamesClickListener: MerchantNamesClickListener? = null
    private val adapter: MerchantNamesAdapter

    init {
        inflate(context, R.layout.view_merchantname, this)

        // Passing this routes every row click through onMerchantClicked, so a listener registered
        // later still receives clicks.
        adapter = MerchantNamesAdapter(this)

        findViewById<RecyclerView>(R.id.itemsRecyclerView).apply {
            layoutManager = LinearLayoutManager(context)
            // The label is needed because inside apply the name adapter refers to the
            // RecyclerView's own property.
            adapter = this@MerchantNamesListView.adapter
        }
        // Skip goes through onSkipClicked, so it follows the same null-listener rule as row
        // clicks.
        findViewById<View>(R.id.skipView)?.setOnSafeClickListener { onSkipClicked() }
    }

    fun setNames(names: List<MerchantCount>) {
        adapter.setMerchants(names)
    }

    override fun onSkipClicked() {
        onMerchantNamesClickListener?.onSkipClicked()
    }

    override fun onMerchantClicked(merchant: String) {
        onMerchantNamesClickListener?.onMerchantClicked(merchant)
    }

    fun setClickListener(onMerchantNamesClickListener: MerchantNamesClickListener) {
        this.onMerchantNamesClickListener = onMerchantNamesClickListener
    }
}
