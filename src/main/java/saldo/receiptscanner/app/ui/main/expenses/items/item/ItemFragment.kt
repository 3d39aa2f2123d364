/*
 * Shows and edits one expense item: its name, price, total and quantity. Edits in the price, total
 * and quantity fields are written straight into the held item and mark the screen as changed, and
 * each change is reported to the view model. The view model's live data supplies the item, whether
 * it is new or existing, the save button state, and close or discard events. handleData rewrites
 * every field from a Data and clears the changed flag. Save reads the title into the held item and
 * sends it to create or save, depending on the mode. The view model is initialized from the
 * fragment arguments after all observers are registered.
 */
package saldo.receiptscanner.app.ui.main.expenses.items.item

import android.annotation.SuppressLint
import saldo.receiptscanner.app.ui.base.BaseFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.ExpenseItem
import saldo.receiptscanner.app.databinding.FragmentItemBinding
import saldo.receiptscanner.app.ui.main.expenses.items.item.entities.Data
import saldo.receiptscanner.app.ui.main.expenses.items.item.entities.ItemData
import saldo.utils.entities.Amount
import saldo.utils.entities.Currency
import saldo.utils.entities.Money
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.visible
import saldo.utils.lifecycle.observe

@AndroidEntryPoint(BaseFragment::class)
class ItemFragment : Hilt_ItemFragment<FragmentItemBinding>() {
    @Inject
    lateinit var analyticsCore: AnalyticsCore

    /**
     * Changed flag: set by user edits, cleared when handleData loads an item, and passed to
     * onCloseClicked on both back press and close click.
     */
    private var stateChanged = false

    /**
     * A back press takes the same path as the close button.
     */
    override val handleBackPressed = {
        itemViewModel.onCloseClicked(stateChanged)
    }

    private val itemViewModel: ItemViewModel by viewModels()

    /**
     * Placeholder with an empty name and zero values, used until the view model supplies an item
     * and as the fallback when itemLiveData emits null.
     */
    private var item = ExpenseItem("", 0.0, 0L, 0L)

    /**
     * Names of the events handleEventSendingOnce has already sent.
     */
    private val sentEvents = hashSetOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout = FragmentItemBinding.inflate(inflater)
        .also(attachViews)
        .root

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsCore.sendEvent("item_shown")

        // Each field listener mutates the held item in place rather than a copy, storing price and
        // total in cents.
        views?.priceView?.priceView?.setOnPriceChangedListener {
            stateChanged(true)
            handleEventSendingOnce("item_price_clicked")
            item.price = it.cents
        }

        views?.totalView?.priceView?.setOnPriceChangedListener {
            stateChanged(true)
            handleEventSendingOnce("item_total_clicked")
            item.totalPrice = it.cents
        }

        views?.quantityView?.doubleView?.setOnDoubleChangedListener {
            stateChanged(true)
            handleEventSendingOnce("item_quantity_clicked")
            item.quantity = it.toDouble()
        }

        views?.btnDelete?.setOnSafeClickListener {
            analyticsCore.sendEvent("items_list_item_deleted") {
                put("place", "item_detailed_page")
                put("name", item.name)
                put("price", item.price)
                put("quantity", item.quantity)
                put("total", item.totalPrice)
            }
            itemViewModel.onDeleteClicked()
        }

        views?.btnClose?.setOnSafeClickListener {
            itemViewModel.onCloseClicked(stateChanged)
        }

        // A null mode counts as a new item, which hides Delete and sends Save to onCreateClicked.
        observe(itemViewModel.newItemStateLiveData) {
            handleNewItemCreating(it ?: true)
        }

        // On null, the current held item is shown with "$" as the currency, so the fields are
        // still filled.
        observe(itemViewModel.itemLiveData) {
            if (it != null) {
                handleData(it)
            } else {
                val data = Data(item, "$")
                handleData(data)
            }
        }

        observe(itemViewModel.saveButtonEnabledLiveData) {
            // A null value leaves Save disabled.
            views?.btnSave?.isEnabled = it ?: false
        }

        observe(itemViewModel.event) { event ->
            when (event) {
                is Event.Close -> findNavController().popBackStack()
                is Event.ShowDiscardMessage -> {
                    // Discard calls onDiscardChangesClicked after dismissing. Keep editing only
                    // dismisses and leaves the edits in place.
                    MaterialAlertDialogBuilder(ctx, R.style.DiscardDialogTheme)
                        .setMessage(R.string.text_discard_changes)
                        .setNegativeButton(R.string.text_discard) { di, _ ->
                            di.dismiss()
                            itemViewModel.onDiscardChangesClicked()
                        }
                        .setPositiveButton(R.string.text_keep_editing) { di, _ ->
                            di.dismiss()
                        }
                        .show()
                }
            }
        }

        // Without this argument, init is never called from here.
        arguments?.getParcelable<ItemData>("ExpenseCallback.EXPENSE_ITEM_DATA_EXTRA")?.let {
            itemViewModel.init(it)
        }
    }

    private val titleTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Any title change counts as an edit. handleData detaches this watcher while it sets
            // the text, so loading an item is not treated as an edit.
            stateChanged(true)
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    private fun handleData(data: Data) {
        item = data.item
        // The watcher is removed before setText and added back after, so the programmatic text
        // does not set the changed flag.
        views?.titleView?.removeTextChangedListener(titleTextWatcher)
        views?.titleView?.setText(item.name)
        views?.titleView?.addTextChangedListener(titleTextWatcher)
        // The same currency string is passed as both constructor arguments.
        val currency = Currency(data.currency, data.currency)

        views?.priceView?.priceView?.setAmount(
            Amount(Money(item.price ?: 0L), currency),
            false
        )

        views?.totalView?.priceView?.setAmount(
            Amount(Money(item.totalPrice ?: 0L), currency),
            false
        )

        views?.quantityView?.doubleView?.setDouble(
            item.quantity ?: 0.0,
            false
        )
        // Clears the flag without notifying the view model. Save then starts disabled until
        // saveButtonEnabledLiveData changes it.
        stateChanged(false)
        views?.btnSave?.isEnabled = false
    }

    private fun handleNewItemCreating(newItem: Boolean) {
        // The listener is replaced on every mode emission, so Save always acts on the latest
        // newItem value.
        views?.btnSave?.setOnSafeClickListener {
            val item = getCurrentItemState()

            analyticsCore.sendEvent("item_saved") {
                put("name", item.name)
                put("price", item.price)
                put("quantity", item.quantity)
                put("total", item.totalPrice)
            }

            if (newItem) {
                itemViewModel.onCreateClicked(item)
            } else {
                itemViewModel.onSaveClicked(item)
            }
        }
        // Delete is shown only for an existing item.
        views?.btnDelete?.visible(!newItem)
    }

    private fun getCurrentItemState(): ExpenseItem {
        // This is the same object as the held item, so the title is written into the fragment's
        // item, not into a copy.
        val item = this.item
        item.name = views?.titleView?.text?.toString()

        return item
    }

    // Sends each analytics event at most once per fragment instance.
    private fun handleEventSendingOnce(event: String) {
        // Example: the first price edit sends "item_price_clicked". Later price edits on this
        // fragment instance send nothing.
        if (sentEvents.contains(event).not()) {
            analyticsCore.sendEvent(event)
            sentEvents.add(event)
        }
    }

    private fun stateChanged(changed: Boolean) {
        stateChanged = changed
        // Only true notifies the view model through onItemUpdated. False just resets the flag.
        if (changed) itemViewModel.onItemUpdated()
    }
}
