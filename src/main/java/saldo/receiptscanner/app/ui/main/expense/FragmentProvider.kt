/*
 * Function object that always returns the fragment it was constructed with.
 */
package saldo.receiptscanner.app.ui.main.expense

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
