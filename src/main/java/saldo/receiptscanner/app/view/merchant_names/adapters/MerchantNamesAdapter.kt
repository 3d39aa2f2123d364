/*
 * Backs the merchant RecyclerView with its own list. setMerchants clears and refills that list and
 * then signals a full refresh. Each row shows the item at its position. Every view holder is
 * created with the same click listener.
 */
package saldo.receiptscanner.app.view.merchant_names.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import saldo.receiptscanner.app.view.merchant_names.MerchantNamesClickListener
import saldo.receiptscanner.app.view.merchant_names.entities.MerchantCount
import saldo.receiptscanner.app.view.merchant_names.view_holder.MerchantVH

class MerchantNamesAdapter(
    private val onMerchantNamesClickListener: MerchantNamesClickListener
): RecyclerView.Adapter<MerchantVH>() {

    private val data = arrayListOf<MerchantCount>()

    fun setMerchants(merchants: List<MerchantCount>) {
        // The items are copied into data, so later changes to the caller's list do not reach the
        // adapter until setMerchants is called again.
        data.clear()
        data.addAll(merchants)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MerchantVH {
        return MerchantVH(onMerchantNamesClickListener, parent)
    }

    override fun onBindViewHolder(holder: MerchantVH, position: Int) {
        holder.showMerchant(data[position])
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
