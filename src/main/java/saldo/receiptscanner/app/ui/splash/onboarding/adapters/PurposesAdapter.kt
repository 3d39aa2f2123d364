/*
 * Shows three fixed onboarding choices and tracks which ones the user picked. Selection lives in
 * each Purpose's mutable flag. setPicked flips that flag and rebinds every row, and the reason
 * getters then read the flags by list position.
 */
package saldo.receiptscanner.app.ui.splash.onboarding.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import saldo.receiptscanner.app.R

class PurposesAdapter(private val onClick: (Purpose) -> Unit) :
    RecyclerView.Adapter<PurposeVH>() {

    /**
     * Order matters: the deduction, reimbursement and personal-receipts getters read positions 0,
     * 1 and 2 of this list.
     */
    val data: ArrayList<Purpose> = arrayListOf(
        Purpose(R.drawable.purpose_1, R.string.purpose_1, R.string.purpose_1_subtitle),
        Purpose(R.drawable.purpose_2, R.string.purpose_2, R.string.purpose_2_subtitle),
        Purpose(R.drawable.purpose_3, R.string.purpose_3, R.string.purpose_3_subtitle)
    )

    fun setPicked(purpose: Purpose) {
        purpose.selected = !purpose.selected
        // The whole list is rebound because the position of the changed item is never looked up.
        notifyDataSetChanged()
    }

    fun containsPickedItem(): Boolean {
        return data.any { it.selected }
    }

    /**
     * Returns false if the list is empty, whereas the next two getters index directly and would
     * throw on a shorter list.
     */
    fun deductionReasonPicked(): Boolean {
        return data.firstOrNull()?.selected ?: false
    }

    fun reimbursementReasonPicked(): Boolean {
        return data[1].selected
    }

    fun managePersonalReceiptsReasonPicked(): Boolean {
        return data[2].selected
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PurposeVH(onClick, parent)

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: PurposeVH, position: Int) = holder.show(data[position])
}
