/*
 * Feeds a ViewPager2 with four PaywallItemFragment pages. Each page receives an image drawable ID
 * and a title string ID through its arguments bundle.
 */
package saldo.receiptscanner.app.ui.paywall.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.ui.paywall.PaywallItemFragment

class PaywallItemAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * In each pair the drawable is first and the string second. List order is page order, and the
     * list size is the page count.
     */
    private val data = listOf(
        Pair(R.drawable.paywall_item_1, R.string.text_paywall_1),
        Pair(R.drawable.paywall_item_2, R.string.text_paywall_2),
        Pair(R.drawable.paywall_item_3, R.string.text_paywall_3),
        Pair(R.drawable.paywall_item_4, R.string.text_paywall_4)
    )

    override fun getItemCount() = data.size

    override fun createFragment(position: Int): Fragment {
        val fragment = PaywallItemFragment()
        fragment.arguments = Bundle().apply {
            // position indexes data directly, relying on ViewPager2 asking only for positions
            // below getItemCount.
            putInt("image", data[position].first)
            putInt("title", data[position].second)
        }
        return fragment
    }
}
