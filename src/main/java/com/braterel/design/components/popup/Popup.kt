/*
 * Shows a modal dialog with an icon, a title, optional body text and up to three full-width
 * buttons stacked vertically. Instances come only from make, so the first button is always
 * present. onCreate inflates the layout, fills the icon, title and text views, then adds the
 * buttons in order. Every view lookup goes by id on the inflated content, so it only works once
 * onCreate has run. Each button runs its own action and then dismisses the dialog.
 */
package com.braterel.design.components.popup

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.braterel.core.extensions.setOnSafeClickListener
import com.braterel.design.R
import com.braterel.design.components.common.Icon

class Popup private constructor(
    ctx: Context,
    private val icon: Icon,
    private val title: CharSequence,
    private val text: CharSequence?,
    private val button1: ButtonConfig?,
    private val button2: ButtonConfig?,
    private val button3: ButtonConfig?
) : AlertDialog(ctx, R.style.DesignPopup) {

    companion object {
        /**
         * button1 is non-null here while the constructor allows null, so every popup built through
         * make has at least one button; a null button2 or button3 is simply not added.
         */
        fun make(
            ctx: Context,
            icon: Icon = Icon.None,
            title: CharSequence,
            text: CharSequence? = null,
            button1: ButtonConfig,
            button2: ButtonConfig? = null,
            button3: ButtonConfig? = null
        ): Popup = Popup(ctx, icon, title, text, button1, button2, button3)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.component_popup)

        updateView<AppCompatImageView>(R.id.popupIconView) { icon.applyTo(it) }
        updateView<TextView>(R.id.popupTitleView) { it.text = title }
        updateView<TextView>(R.id.popupTextView) {
            // With no text the view is hidden, so the popup shows only the icon, title and
            // buttons.
            it.isVisible = text != null
            it.text = text
        }

        // The order of these calls sets the top-to-bottom order of the buttons, and the first
        // button actually added gets no top margin.
        updateView<LinearLayoutCompat>(R.id.buttonsContainer) {
            // adding main button
            addButton(button1)

            // other buttons
            addButton(button2)
            addButton(button3)
        }
    }

    /**
     * Looks the container up again by id rather than taking it as an argument, so this relies on
     * setContentView having run.
     */
    private fun addButton(config: ButtonConfig?) {
        if (config == null) return // skip null buttons

        val buttonsContainer = findViewById<LinearLayoutCompat>(R.id.buttonsContainer)

        // Margins go only between buttons: the first child gets 0 and later ones get _10sdp. With
        // button1 and button3 set and button2 null, button3 is the second child and gets the
        // margin.
        buttonsContainer?.let { container ->
            // margin
            val topMarginPixel =
                if (container.childCount == 0) 0 else container.context.resources.getDimensionPixelSize(
                    R.dimen._10sdp
                )

            // create button
            val button =
                MaterialButton(container.context, null, config.styleAttr)
            button.layoutParams =
                LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.MATCH_PARENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, topMarginPixel, 0, 0)
                }
            button.text = config.text
            // The caller's action runs before dismiss, so it still sees the dialog showing.
            button.setOnSafeClickListener {
                config.action()
                dismiss()
            }

            container.addView(button)
        }
    }

    /**
     * If no view with this id exists in the layout, the action is skipped silently.
     */
    private inline fun <reified T : View> updateView(@IdRes idRes: Int, applyAction: (T) -> Unit) {
        findViewById<T>(idRes)?.let(applyAction)
    }

    /**
     * @param styleAttr - R.attr - Material3 button style
     */
    data class ButtonConfig(
        val text: CharSequence,
        @AttrRes val styleAttr: Int,
        val action: () -> Unit = {}
    )
}
