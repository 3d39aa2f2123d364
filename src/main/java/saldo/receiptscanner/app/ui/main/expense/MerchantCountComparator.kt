/*
 * Compares MerchantCount values by count in ascending order, with a null entry counting as zero,
 * so counts 3 and 5 give -1.
 */
package saldo.receiptscanner.app.ui.main.expense

import saldo.receiptscanner.app.view.merchant_names.entities.MerchantCount

internal object MerchantCountComparator : (MerchantCount?, MerchantCount?) -> Int {
    override fun invoke(f: MerchantCount?, s: MerchantCount?): Int {
        return if ((f?.count ?: 0) > (s?.count ?: 0)) 1 else if ((f?.count ?: 0) < (s?.count ?: 0)) -1 else 0
    }
}
