/*
 * Feeds a ViewPager2 with three ReviewFragment pages, passing each review's body and author string
 * IDs as fragment arguments.
 */
package saldo.receiptscanner.app.ui.paywall.adapters

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.ui.paywall.ReviewFragment

class ReviewAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Each pair holds the body first and the author second, the opposite of the order the bundle
     * keys are written below.
     */
    private val data = listOf(
        Pair(R.string.paywall_v5_review_body_1, R.string.paywall_v5_review_author_1),
        Pair(R.string.paywall_v5_review_body_2, R.string.paywall_v5_review_author_2),
        Pair(R.string.paywall_v5_review_body_3, R.string.paywall_v5_review_author_3)
    )

    override fun getItemCount() = data.size

    override fun createFragment(position: Int): Fragment {
        val fragment = ReviewFragment()
        fragment.arguments = Bundle().apply {
            // These literal keys equal ReviewFragment.AUTHOR and BODY; second goes to AUTHOR and
            // first goes to BODY.
            putInt("AUTHOR", data[position].second)
            putInt("BODY", data[position].first)
        }
        return fragment
    }
}
