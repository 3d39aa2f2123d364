/*
 * Fills the tags row from a ViewState.Tags, and shows a placeholder label with a none end text
 * when there are no tags.
 */
package saldo.receiptscanner.app.ui.main.expense

import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentExpenseDetailsBinding

internal class UpdateTags(
    private val viewState: ViewState,
    private val fragment: ExpenseDetailsFragment,
) : (FragmentExpenseDetailsBinding) -> Unit {

    override fun invoke(ui: FragmentExpenseDetailsBinding) {
        // Blank counts as empty, so a value of only spaces shows the text_tags label with
        // text_none as end text.
        if ((viewState as ViewState.Tags).tags.isBlank()) {
            ui.tvTags.setText(fragment.getText(R.string.text_tags))
            ui.tvTags.setEndText(fragment.getString(R.string.text_none))
        } else {
            ui.tvTags.setText(viewState.tags)
            ui.tvTags.setEndText("")
        }
    }
}
