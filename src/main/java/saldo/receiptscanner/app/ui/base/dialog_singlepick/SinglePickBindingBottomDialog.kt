/*
 * Shows a bottom dialog that lists strings from its arguments, with an optional title, and returns
 * the index of the tapped row. The dialog builds the adapter with itself as OnItemClickListener,
 * so a tap in ItemVH comes back to onItemClicked with that row's position, which is then handed to
 * returnData.
 */
package saldo.receiptscanner.app.ui.base.dialog_singlepick

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import saldo.receiptscanner.app.databinding.DialogSinglepickBottomBinding
import saldo.receiptscanner.app.ui.base.BindingBottomDialog

class SinglePickBindingBottomDialog :
    BindingBottomDialog<DialogSinglepickBottomBinding>(), OnItemClickListener {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogSinglepickBottomBinding
            .inflate(inflater)
            .also(attachViews)
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, or no KEY_ITEMS list, the dialog shows an empty list.
        handleItems(
            arguments?.getStringArrayList(KEY_ITEMS)
                ?: emptyList()
        )

        handleTitle(arguments?.getString(KEY_TITLE))
    }

    private fun handleItems(items: List<String>) {
        withViews {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            ItemsAdapter(this@SinglePickBindingBottomDialog).apply {
                recyclerView.adapter = this
                setData(items)
            }
        }
    }

    private fun handleTitle(title: String?) {
        withViews {
            // A null, empty or whitespace-only title hides both the title and the divider. For
            // example, " " hides them both.
            titleView.isVisible = title.isNullOrBlank().not()
            dividerView.isVisible = titleView.isVisible
            titleView.text = title ?: ""
        }
    }

    override fun onItemClicked(position: Int) {
        // Passes the row index, not the item's text, so the caller must map it back to the list it
        // supplied.
        returnData("SinglePickCallback.KEY_PICKED_ITEM", position, "SinglePickCallback.KEY")
    }


    companion object {

        const val KEY_ITEMS = "KEY_ITEMS"
        const val KEY_TITLE = "KEY_TITLE"

        const val KEY_PICKED_ITEM = "KEY_PICKED_ITEM"

    }
}
