/*
 * Builds a settings-style row that pairs an optional icon and a two-line text block with a
 * trailing switch, inflating its children from a layout and filling them from XML attributes. The
 * text properties and setters forward to the inner TwoLineRowSimple, while checked forwards to the
 * switch. Checked changes reach one caller-supplied callback by two routes: a tap anywhere on the
 * row, or a press on the switch itself.
 */
package saldo.utils.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.google.android.material.switchmaterial.SwitchMaterial
import saldo.utils.R
import saldo.utils.extensions.margin
import saldo.utils.extensions.setOnSafeClickListener

class TwoLineRowSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    val ivIcon: ImageView
    val twoLineRow: TwoLineRowSimple
    val tvSwitch: SwitchMaterial

    init {
        View.inflate(context, R.layout.view_two_line_row_switch, this)
        ivIcon = findViewById(R.id.ivIcon)
        twoLineRow = findViewById(R.id.twoLineRow)
        tvSwitch = findViewById(R.id.tvSwitch)

        context.obtainStyledAttributes(attrs, R.styleable.TwoLineRowSwitch).apply {
            ivIcon.setImageDrawable(getDrawable(R.styleable.TwoLineRowSwitch_icon))
            twoLineRow.text = getString(R.styleable.TwoLineRowSwitch_text)
            twoLineRow.hint = getString(R.styleable.TwoLineRowSwitch_hint)
            twoLineRow.secondaryText = getString(R.styleable.TwoLineRowSwitch_secondaryText)
            twoLineRow.secondaryHint = getString(R.styleable.TwoLineRowSwitch_secondaryHint)
            // Without the attribute the switch starts checked, and the callback is not invoked
            // here.
            checked = getBoolean(R.styleable.TwoLineRowSwitch_android_checked, true)

            // -1 marks an icon attribute that is absent or not a resource reference; only a real
            // resource id is applied a second time.
            val resIcon = getResourceId(R.styleable.TwoLineRowSwitch_icon, -1)
            if (resIcon != -1) {
                ivIcon.isVisible = true
                ivIcon.setImageResource(resIcon)
            }

            // This runs after the icon step, so showIcon decides the final visibility:
            // showIcon="false" hides a given icon, and when the attribute is absent the icon shows
            // even with no drawable.
            ivIcon.isVisible = getBoolean(R.styleable.TwoLineRowSwitch_showIcon, true)

            // -1f marks the attribute as absent, so an explicit 0dp still passes the >= 0 test and
            // sets the start margin to zero.
            val overridedMarginStart =
                getDimension(R.styleable.TwoLineRowSwitch_overrideMarginStart, -1f)
            if (overridedMarginStart >= 0)
                twoLineRow.margin(left = overridedMarginStart)
            recycle()
        }

        // A row tap flips the switch from code, which the switch listener ignores because the
        // switch is not pressed, so the callback is called here directly and fires once per tap.
        setOnSafeClickListener {
            tvSwitch.isChecked = !tvSwitch.isChecked
            onCheckedChangeListener(tvSwitch.isChecked)
        }
        // Only user-initiated changes are reported, not programmatic ones
        tvSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                onCheckedChangeListener(isChecked)
            }
        }
    }

    var text: String?
        get() {
            return twoLineRow.text
        }
        set(value) {
            twoLineRow.text = value
        }

    var hint: String?
        get() {
            return twoLineRow.hint
        }
        set(value) {
            twoLineRow.hint = value
        }

    var secondaryText: String?
        get() {
            return twoLineRow.secondaryText
        }
        set(value) {
            twoLineRow.secondaryText = value
        }

    var secondaryHint: String?
        get() {
            return twoLineRow.secondaryHint
        }
        set(value) {
            twoLineRow.secondaryHint = value
        }

    var secondaryVisible: Boolean
        get() {
            return twoLineRow.secondaryVisible
        }
        set(value) {
            twoLineRow.secondaryVisible = value
        }

    var checked: Boolean
        get() {
            return tvSwitch.isChecked
        }
        set(value) {
            tvSwitch.isChecked = value
        }

    /**
     * A later call to the setter replaces the previous listener.
     */
    private var onCheckedChangeListener: (Boolean) -> Unit = {}
    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        onCheckedChangeListener = listener
    }

    fun setText(text: CharSequence?) {
        twoLineRow.text = text?.toString()
    }

    fun setHint(text: CharSequence?) {
        twoLineRow.hint = text?.toString()
    }

    fun setSecondaryText(text: CharSequence?) {
        twoLineRow.secondaryText = text?.toString()
    }

    fun setSecondaryHint(text: CharSequence?) {
        twoLineRow.secondaryHint = text?.toString()
    }

    /**
     * Accepts a drawable resource id, Drawable or Bitmap; null hides the icon with GONE, and any
     * other type throws after the icon has already been made visible.
     */
    fun <T> setIcon(icon: T) {
        ivIcon.isVisible = icon != null
        if (icon != null) {
            when (icon) {
                is Int -> ivIcon.setImageResource(icon)
                is Drawable -> ivIcon.setImageDrawable(icon)
                is Bitmap -> ivIcon.setImageBitmap(icon)
                else -> throw RuntimeException("icon class is unsupported: ${icon}")
            }
        }
    }

    /**
     * INVISIBLE keeps the icon's space, so the text stays aligned with rows that show an icon.
     */
    fun setIconVisibility(visible: Boolean) {
        ivIcon.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

}
