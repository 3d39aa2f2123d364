package saldo.receiptscanner.app.ui.main.expenses.tags

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.BaseFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentTagsBinding
import saldo.receiptscanner.app.ui.main.expenses.tags.adapters.OnTagClickListener
import saldo.receiptscanner.app.ui.main.expenses.tags.adapters.TagsAdapter
import saldo.receiptscanner.app.ui.main.expenses.tags.entities.Event
import saldo.receiptscanner.app.ui.main.expenses.tags.entities.TagData
import saldo.utils.extensions.observe
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.showKeyboard
import saldo.utils.system.SystemAlertDialogBuilder
import saldo.utils.view.simple_search_view.SimpleOnQueryTextListener
import saldo.utils.view.simple_search_view.SimpleSearchViewListener

/**
 * Shows the list of tags and forwards clicks, search changes and the create button to
 * TagsViewModel. It turns that view model's LiveData back into list updates, empty states,
 * navigation and dialogs, and it publishes the picked tags as a fragment result under
 * KEY_TAGS_RESULT.
 */
@AndroidEntryPoint(BaseFragment::class)
class TagsFragment : Hilt_TagsFragment<FragmentTagsBinding>() {

    companion object {
        const val KEY_EDITABLE = "KEY_EDITABLE"
        /**
         * Argument holding an integer list of tags to start as checked; it is passed as-is to
         * inited.
         */
        const val KEY_PICKED_TAGS = "KEY_PICKED_TAGS"
        /**
         * Bundle key under which the picked tags are placed in the result.
         */
        const val KEY_PICKED_TAGS_LIST = "KEY_PICKED_TAGS_LIST"
        const val KEY_TAGS_RESULT = "KEY_TAGS_RESULT"
    }

    private val tagsViewModel by viewModels<TagsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachViews stores the binding, so the views calls below depend on this running before
        // onViewCreated.
        return FragmentTagsBinding.inflate(inflater).also(attachViews).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built on each view creation, so it starts empty until the tags LiveData
        // emits. Clicks pass both tag and position so the view model can later emit
        // updateTagAtPosition for just that row.
        val tagsAdapter = TagsAdapter(object : OnTagClickListener {
            override fun onTagClicked(tag: TagData, position: Int) {
                tagsViewModel.onTagClicked(tag, position)
            }
        })

        // Opening search shows the search view and raises the keyboard on its edit text; the shown
        // callback then notifies the view model.
        views?.btnTopBarSearch?.setOnSafeClickListener {
            views?.searchView?.showSearch()
            views?.searchView?.searchEditText?.let {
                it.showKeyboard()
            }
        }

        views?.searchView?.setOnSearchViewListener(object: SimpleSearchViewListener() {
            override fun onSearchViewClosed() {
                tagsViewModel.onSearchClosed()
            }

            override fun onSearchViewShown() {
                tagsViewModel.onSearchOpened()
            }
        })

        views?.searchView?.setOnQueryTextListener(object: SimpleOnQueryTextListener() {
            // A null query is ignored; returning true marks the change as handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    tagsViewModel.searchQuery(it)
                }
                return true
            }

            // Clearing the query calls resetSearch instead of searching with empty text.
            override fun onQueryTextCleared(): Boolean {
                tagsViewModel.resetSearch()
                return true
            }
        })

        views?.btnBack?.setOnSafeClickListener {
            closeFragment()
        }

        views?.itemsView?.adapter = tagsAdapter
        views?.itemsView?.layoutManager = LinearLayoutManager(requireContext())

        views?.addItemView?.setOnSafeClickListener {
            tagsViewModel.onCreateClicked()
        }

        // The empty view is chosen by search state. An empty list with search closed shows
        // emptyView; the same empty list with search open shows noSearchResultView. Any non-empty
        // list hides both.
        observe(tagsViewModel.tags) { list ->
            val isSearchVisible = views?.searchView?.isSearchOpen ?: false
            views?.emptyView?.isVisible = list.isEmpty() && !isSearchVisible
            views?.noSearchResultView?.isVisible = list.isEmpty() && isSearchVisible
            tagsAdapter.setTags(list)
        }

        // Each emission sends a fresh result, so the caller sees the latest selection. The list is
        // copied into an ArrayList because putParcelableArrayList takes that type.
        observe(tagsViewModel.tagsResult) { list ->
            val bundle = Bundle()
            bundle.putParcelableArrayList(KEY_PICKED_TAGS_LIST, ArrayList(list))
            setFragmentResult(KEY_TAGS_RESULT, bundle)
        }

        observe(tagsViewModel.event, ::handleEvent)

        // Refreshes a single row after a click instead of resetting the whole list.
        observe(tagsViewModel.updateTagAtPosition) {
            tagsAdapter.updateTagAtPosition(it)
        }

        // If arguments are missing, the screen is not editable and starts with nothing checked.
        // inited is called after all observers are registered, so its first emissions reach them.
        val isEditable: Boolean = arguments?.getBoolean(KEY_EDITABLE, false) ?: false
        val checkedSet: ArrayList<Int>? = arguments?.getIntegerArrayList(KEY_PICKED_TAGS)
        val checked = checkedSet?.toList() ?: emptyList()
        tagsViewModel.inited(isEditable, checked)

        // Reload the tags once a single tag has been edited
        setFragmentResultListener("KEY_TAG_RESULT") { _, _ ->
            tagsViewModel.onResumed()
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.OpenTag -> {
                findNavController().navigate(
                    R.id.tagDialog,
                    Bundle().apply {
                        // With no tag in the event, the dialog gets id -1 and an empty name.
                        putInt("KEY_TAG_ID", event.tag?.id ?: -1)
                        putString("KEY_TAG_NAME", event.tag?.name ?: "")
                        // Deleting in the tag dialog is allowed only when this screen was opened
                        // as editable.
                        putBoolean("KEY_CAN_DELETE", arguments?.getBoolean(KEY_EDITABLE, false) ?: false)
                    }
                )
            }

            is Event.ShowErrorDialog -> {
                // Both dialogs use the same tag, cannot be cancelled, and have an OK button whose
                // action is empty.
                SystemAlertDialogBuilder(requireContext())
                    .setMessage(R.string.text_all_error)
                    .setDescription(event.message)
                    .firstButton("OK") {}
                    .setCancelEnabled(false)
                    .build()
                    .show(childFragmentManager, "system_dialog")
            }

            Event.ShowNoInternetDialog -> {
                SystemAlertDialogBuilder(requireContext())
                    .setMessage(R.string.text_no_internet_connection)
                    .setDescription(R.string.text_your_device_is_offline)
                    .firstButton("OK") {}
                    .setCancelEnabled(false)
                    .build()
                    .show(childFragmentManager, "system_dialog")
            }
        }
    }

}
