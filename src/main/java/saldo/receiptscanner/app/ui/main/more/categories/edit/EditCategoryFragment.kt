/*
 * Shows the category editor and forwards every edit and tap to EditCategoryViewModel, which owns
 * the name and the save logic. The view model's view states drive the name field and the save
 * button, and its Close event hides the keyboard and closes the screen. The category argument, or
 * null for a new category, is passed to init only after both observers are registered.
 */
package saldo.receiptscanner.app.ui.main.more.categories.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.data.entities.Category
import saldo.receiptscanner.app.databinding.FragmentEditCategoryBinding
import saldo.receiptscanner.app.ui.base.BaseFragment
import saldo.utils.extensions.hideKeyboard
import saldo.utils.extensions.observeViewState
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.lifecycle.observe

/**
 * Creates a category, or renames the one handed on by the categories list under
 * "CategoryCallback.EXPENSE_EXTRA". Save stays disabled while the name is blank.
 */
@AndroidEntryPoint(BaseFragment::class)
class EditCategoryFragment : Hilt_EditCategoryFragment<FragmentEditCategoryBinding>() {

    private val editCategoryViewModel: EditCategoryViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentEditCategoryBinding.inflate(inflater).also(attachViews).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument means a new category; the same null check picks the title text.
        val category = arguments?.getParcelable<Category>("CategoryCallback.EXPENSE_EXTRA")
        withViews { tvTitle.setText(if (category == null) R.string.text_new_category else R.string.text_edit_category) }

        observeViewState(editCategoryViewModel.viewState, ::updateUI)
        observe(editCategoryViewModel.event, ::handleEvent)
        editCategoryViewModel.init(category)

        withViews {
            // Every text change goes to nameChanged, including those made by setText in updateUI;
            // a null Editable is sent as an empty string.
            vCategoryName.doAfterTextChanged { editCategoryViewModel.nameChanged(it?.toString().orEmpty()) }
            btnSave.setOnSafeClickListener { editCategoryViewModel.saveClicked() }
        }
    }

    private fun updateUI(viewState: ViewState) = ui {
        when (viewState) {
            is ViewState.TitleView -> if (vCategoryName.text?.toString() != viewState.text) {
                vCategoryName.setText(viewState.text)
                vCategoryName.setSelection(vCategoryName.length())
            }
            is ViewState.SaveButton -> btnSave.isEnabled = viewState.isEnabled
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.Close -> {
                hideKeyboard()
                closeFragment()
            }
        }
    }
}
