/*
 * Shows the items of one expense as a list where rows can be swiped left or tapped, passing each
 * action to ItemsViewModel and logging it to analytics. onCreateView inflates the binding and
 * passes it to attachViews before returning its root. onViewCreated builds the adapter, swipe
 * helper and button handlers, then observes the view model, and only after that calls init with
 * the Expense from the arguments. Item data refreshes the list and its empty view, and an OpenItem
 * event opens the detail screen.
 */
package saldo.receiptscanner.app.ui.main.expenses.items

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braterel.core.analytics.AnalyticsCore
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.Expense
import saldo.receiptscanner.app.data.entities.ExpenseItem
import saldo.receiptscanner.app.databinding.FragmentItemsBinding
import saldo.receiptscanner.app.domain.usecase.formats.FormatPrice
import saldo.receiptscanner.app.ui.main.expenses.items.adapters.ItemsAdapter
import saldo.receiptscanner.app.ui.main.expenses.items.adapters.OnItemClickListener
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.lifecycle.observe
import saldo.utils.recycler.SwipeToDeleteCallback

@AndroidEntryPoint(BaseFragment::class)
class ItemsFragment : Hilt_ItemsFragment<FragmentItemsBinding>(), OnItemClickListener {

    private val itemsViewModel: ItemsViewModel by viewModels()

    @Inject
    lateinit var formatPrice: FormatPrice

    @Inject
    lateinit var analyticsCore: AnalyticsCore

    /**
     * Null until onViewCreated creates it; every later read uses safe calls.
     */
    private var adapter: ItemsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        val binding = FragmentItemsBinding.inflate(inflater)
        attachViews(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the observers below, so the first data update already has an adapter to
        // fill.
        adapter = ItemsAdapter(this, formatPrice)
        views?.recyclerView?.adapter = adapter
        views?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())

        val swipeHandler = object : SwipeToDeleteCallback(ctx) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                super.onSwiped(viewHolder, direction)

                // The item is looked up by the holder's position at the moment the swipe ends. It
                // is null if the adapter or its data is null, and the view model receives it as it
                // is.
                val adapterPosition = viewHolder.adapterPosition
                val item = adapter?.data?.get(adapterPosition)

                analyticsCore.sendEvent("items_list_item_deleted") {
                    put("place", "items_list")
                    put("name", item?.name)
                    put("price", item?.price)
                    put("quantity", item?.quantity)
                    put("total", item?.totalPrice)
                }
                // The list is not changed here; it changes only when expenseItemsLiveData emits
                // new data.
                itemsViewModel.onItemSwipedLeft(item)
            }

            // Only swiping to the left deletes an item
            override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                return ItemTouchHelper.LEFT
            }
        }

        views?.recyclerView?.let {
            ItemTouchHelper(swipeHandler).attachToRecyclerView(it)
        }
        views?.addItemView?.setOnSafeClickListener {
            analyticsCore.sendEvent("items_list_addItem_clicked")
            itemsViewModel.onCreateClicked()
        }
        views?.btnClose?.setOnSafeClickListener {
            closeFragment()
        }

        observe(itemsViewModel.expenseItemsLiveData) { data ->
            val items = data?.items.orEmpty()
            // Null data or a null item list both become an empty list. This shows the empty view
            // and gives the adapter an empty list and an empty currency string.
            views?.emptyView?.root?.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            adapter?.setItems(items, data?.currency.orEmpty())
        }

        observe(itemsViewModel.event) { event ->
            if (event is Event.OpenItem) {
                val bundle = Bundle()
                // The detail destination must read the item under this same key.
                bundle.putParcelable("ExpenseCallback.EXPENSE_ITEM_DATA_EXTRA", event.itemData)
                findNavController().navigate(R.id.toItemDetailed, bundle)
            }
        }

        // Runs last so both observers are in place before the view model gets its expense. The
        // argument is null when it is missing.
        itemsViewModel.init(arguments?.getParcelable<Expense>("ExpenseCallback.EXPENSE_EXTRA"))
    }


    /**
     * Logs the tap, then hands the item to the view model, which can answer with an OpenItem
     * event.
     */
    override fun onClicked(item: ExpenseItem) {
        analyticsCore.sendEvent("items_list_item_clicked") {
            put("name", item.name)
            put("price", item.price)
            put("quantity", item.quantity)
            put("total", item.totalPrice)
        }
        itemsViewModel.onItemClicked(item)
    }
}
