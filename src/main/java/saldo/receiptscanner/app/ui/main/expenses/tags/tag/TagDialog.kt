/*
 * Bottom-sheet dialog for creating or editing one tag. Its arguments choose the mode, and the name
 * typed by the user is passed to TagViewModel. The view model sends back events, error text and
 * whether saving is allowed, and these drive the views. A Close event posts an empty fragment
 * result and navigates up, while the offline and error events open a non-cancelable alert over the
 * dialog.
 */
package saldo.receiptscanner.app.ui.main.expenses.tags.tag

import android.os.Bundle
import saldo.receiptscanner.app.ui.base.BindingBottomDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.BottomDialogTagBinding
import saldo.receiptscanner.app.ui.main.expenses.tags.tag.entities.Event
import saldo.utils.extensions.moveCursorToTheEnd
import saldo.utils.extensions.observe
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.system.SystemAlertDialogBuilder

@AndroidEntryPoint(BindingBottomDialog::class)
class TagDialog : Hilt_TagDialog<BottomDialogTagBinding>() {

    companion object {
        const val KEY_TAG_ID = "KEY_TAG_ID"
        const val KEY_TAG_NAME = "KEY_TAG_NAME"
        /**
         * handleEvent posts the result under an identical string literal, so the two values must
         * stay equal for listeners to match.
         */
        const val KEY_TAG_RESULT = "KEY_TAG_RESULT"
        const val KEY_CAN_DELETE = "KEY_CAN_DELETE"
    }

    private val tagViewModel: TagViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return BottomDialogTagBinding.inflate(inflater).also(attachViews).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The name field gets focus so editing can start immediately.
        views?.nameEditView?.requestFocus()

        observe(tagViewModel.event, this::handleEvent)
        observe(tagViewModel.errorMessage) { errorMessage ->
            views?.errorView?.isInvisible = errorMessage.isBlank()
            views?.errorView?.text = errorMessage
        }
        observe(tagViewModel.saveButtonState) {
            views?.btnSave?.isEnabled = it
        }

        // getInt returns -1 when the key is absent, and the whole expression is null when there
        // are no arguments.
        val id = arguments?.getInt(KEY_TAG_ID, -1)
        val name = arguments?.getString(KEY_TAG_NAME)
        val canDelete = arguments?.getBoolean(KEY_CAN_DELETE, false) ?: false
        // Only a non-negative id means edit mode. For example, no arguments gives null, then -1,
        // then create mode, while id 0 counts as edit.
        if ((id ?: -1) >= 0) {
            views?.nameEditView?.setText(name)
            views?.nameEditView?.moveCursorToTheEnd()
            views?.btnDelete?.isVisible = canDelete
            views?.tvTitle?.setText(R.string.text_edit_tag)
        } else {
            views?.btnDelete?.isGone = true
            views?.tvTitle?.setText(R.string.text_create_tag)
        }
        // The id is passed as is, so it may be -1 or null, though the delete button is hidden in
        // create mode.
        views?.btnDelete?.setOnSafeClickListener { tagViewModel.onDeleteClicked(id) }
        views?.btnSave?.setOnSafeClickListener {
            // The name is only sent while the view model has last enabled saving.
            if (views?.btnSave?.isEnabled == true) {
                tagViewModel.onSaveClicked(id, views?.nameEditView?.text?.toString().orEmpty())
            }
        }
        views?.nameEditView?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = views?.nameEditView?.text?.toString().orEmpty()
                // Calling setText with the trimmed text fires afterTextChanged again, and that
                // pass forwards the trimmed value. For example, " food" becomes "food", then
                // onNameChanged("food"). Trailing spaces are removed as well.
                if (text.startsWith(" ")) {
                    views?.nameEditView?.setText(text.trim())
                } else {
                    tagViewModel.onNameChanged(text)
                }
            }
        })
    }

    /**
     * Maps each view model event to navigation or an alert dialog.
     */
    fun handleEvent(event: Event) {
        when (event) {
            Event.Close -> {
                // The result Bundle is empty, so it only signals that the tag changed.
                setFragmentResult("KEY_TAG_RESULT", Bundle())
                findNavController().navigateUp()
            }
            Event.ShowNoInternetDialog -> {
                // OK only dismisses the alert, and setCancelEnabled(false) stops the user from
                // dismissing it any other way.
                SystemAlertDialogBuilder(requireContext())
                    .setMessage(R.string.text_no_internet_connection)
                    .setDescription(R.string.text_your_device_is_offline)
                    .firstButton("OK") {}
                    .setCancelEnabled(false)
                    .build()
                    .show(childFragmentManager, "system_dialog")
            }
            is Event.ShowErrorDialog -> {
                // Shows the event's own message as the description, under the same "system_dialog"
                // tag as the offline alert.
                SystemAlertDialogBuilder(requireContext())
                    .setMessage(R.string.text_all_error)
                    .setDescription(event.message)
                    .firstButton("OK") {}
                    .setCancelEnabled(false)
                    .build()
                    .show(childFragmentManager, "system_dialog")
            }
        }
    }
}
