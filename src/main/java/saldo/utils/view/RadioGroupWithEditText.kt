/*
 * Lets a RadioGroup hold an "other" option nested inside a child layout. When a ViewGroup child is
 * added, its children are scanned for a RadioButton and an EditText. Checking the button clears
 * the text for fresh input, and unchecking restores the text captured when the view was added.
 * Only one pair is kept, so a later child holding such views replaces the references.
 */
package saldo.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import saldo.utils.extensions.hideKeyboard
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.extensions.showKeyboard

class RadioGroupWithEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    private var otherRadioButton: RadioButton? = null
    private var otherEditText: EditText? = null
    private var otherText: String? = null

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        // Children that are not ViewGroups pass straight to RadioGroup without scanning.
        if (child is ViewGroup) {
            for (i in 0..child.childCount) {
                when (val view = child.getChildAt(i)) {
                    is RadioButton -> {
                        otherRadioButton = view
                        view.setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) {
                                // The button is nested, so its id is passed to the group directly
                                // to record it as checked.
                                check(view.id)
                                otherEditText?.apply {
                                    setText(null)
                                    isCursorVisible = true
                                    showKeyboard()
                                }
                            } else {
                                otherEditText?.apply {
                                    // Restores the text captured in addView, not what the user
                                    // typed.
                                    setText(otherText)
                                    isCursorVisible = false
                                    hideKeyboard()
                                }
                            }
                        }
                        // Clicking an already checked button changes no state, so this path clears
                        // the field and shows the keyboard again.
                        view.setOnSafeClickListener {
                            otherEditText?.apply {
                                setText(null)
                                isCursorVisible = true
                                showKeyboard()
                            }
                        }
                    }
                    is EditText -> {
                        otherEditText = view
                        otherText = view.text.toString()
                    }
                }
            }
        }
        super.addView(child, params)
    }
}
