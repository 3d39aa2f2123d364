/*
 * Builds merchant-name suggestions from merchantNames for the text typed so far and posts them to
 * merchantNamesView. Blank input lists every merchant. Otherwise only names that contain the
 * input, ignoring case, are kept, each with the range of its match.
 */
package saldo.receiptscanner.app.ui.main.expense

import java.util.LinkedList

import kotlin.text.isBlank

import saldo.receiptscanner.app.view.merchant_names.entities.MerchantCount

private fun ExpenseDetailsViewModel.suggestMerchantNames(currentName: String) {
    val result = LinkedList<MerchantCount>()
    val currentNameLower = currentName.lowercase()
    merchantNames.forEach { (merchantName, merchantNameUseCount) ->
        if (currentName.isBlank()) {
            // Nothing typed yet: every known merchant is suggested without a highlight
            result.add(MerchantCount(merchantName, null, merchantNameUseCount))
        } else {
            val merchantNameLower = merchantName.lowercase()
            // Searching "mar" in "supermarket" gives index 5, so the stored match range is 5 to 8.
            val index = merchantNameLower.indexOf(currentNameLower)
            if (index >= 0) {
                // Range of the matched part inside the merchant name
                result.add(
                    MerchantCount(
                        merchantName,
                        Pair(index, index + currentName.length),
                        merchantNameUseCount
                    )
                )
            }
        }
    }
    // The comparator sorts by use count in ascending order, so the least-used merchants come
    // first.
    result.sortWith { f, s -> MerchantCountComparator(f, s) }
    // postValue lets this run off the main thread, and observers receive the latest posted list on
    // the main thread.
    merchantNamesView.postValue(ViewState.MerchantNames(result))
}
