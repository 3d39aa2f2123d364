/*
 * Extension helpers shared by the design components. Theme attributes are resolved to color
 * resources, and those colors then tint the selected icon on text views and style chips by active
 * state. The TypedArray readers pass stored ints through each enum's fromInt and fall back to a
 * caller default when the attribute is absent or unmapped. The view helpers replay ripples on
 * programmatic clicks, add a theme ripple foreground and animate height through layout params.
 */
package com.braterel.design

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.chip.Chip
import com.braterel.design.components.common.ButtonStyle
import com.braterel.design.components.common.FieldState
import com.braterel.design.components.common.KeyboardMode
import com.braterel.design.components.common.RowPadding
import com.braterel.design.components.common.VerticalPadding

object Extensions {

    /**
     * Gets [attribute] from the current context theme and retrieves corresponding
     * Color Int from that attribute.
     *
     * Be aware that you can use this only for color int values of a theme.
     */
    fun Context.getThemeColor(@AttrRes attribute: Int): Int {
        // With resolveRefs true the attribute is followed to its final value, but only resourceId
        // is read, so the attribute must end at a color resource reference.
        val tv = TypedValue()
        theme.resolveAttribute(attribute, tv, true)
        return ContextCompat.getColor(this, tv.resourceId)
    }

    /**
     * Same as [getThemeColor] but for ColorStateLists
     */
    fun Context.getThemeColorStateList(@AttrRes attribute: Int): ColorStateList? {
        val tv = TypedValue()
        theme.resolveAttribute(attribute, tv, true)
        return ContextCompat.getColorStateList(this, tv.resourceId)
    }

    /**
     * Sets active flag to the text view through its compound drawable
     */
    fun TextView.setActiveFlag(active: Boolean) {
        // Passing null when inactive removes a previously shown check icon.
        val compoundDrawable = if (active) {
            ContextCompat.getDrawable(context, R.drawable.ic_selected)?.apply {
                DrawableCompat.setTint(this, context.getThemeColor(R.attr.designColorIconAccent))
            }
        } else {
            null
        }
        // Start, top and bottom are also set to null, so any other compound drawables on the view
        // are cleared.
        setCompoundDrawablesWithIntrinsicBounds(null, null, compoundDrawable, null)
    }

    /**
     * Performs a click with the background or foreground ripple effect
     */
    fun View.performClickWithRipple() {
        // Background is checked first, so a foreground ripple is used only when the background is
        // not a RippleDrawable.
        val rippleForeground = when {
            this.background is RippleDrawable -> this.background
            this.foreground is RippleDrawable -> this.foreground
            else -> null
        }
        rippleForeground?.apply {
            // Drawable has no width, height or isPressed, so these resolve to the View; toggling
            // the view's pressed state changes the drawable state and plays the ripple once from
            // the center.
            setHotspot(width / 2f, height / 2f)
            isPressed = true
            isPressed = false
        }
        performClick()
    }

    /**
     * Adds wrapped ripple effect for all view clicks.
     */
    fun View.addForegroundRipple() {
        val outValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue,
            true
        )
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
        // Clipping to the outline keeps the ripple inside the view's shape, such as rounded
        // corners.
        clipToOutline = true
    }

    /**
     * Handles general actions for `active` and `inactive` states of chips
     */
    fun Chip.designActiveUI(isActive: Boolean) {
        when {
            isActive -> {
                chipStrokeColor = context.getThemeColorStateList(R.attr.designColorIconAccent)
                chipBackgroundColor =
                    context.getThemeColorStateList(R.attr.designColorButtonSecondary)
                closeIconTint = context.getThemeColorStateList(R.attr.designColorIconAccent)
                setTextColor(context.getThemeColorStateList(R.attr.designColorTextAccent))
            }

            !isActive -> {
                chipStrokeColor = context.getThemeColorStateList(R.attr.designColorStrokePrimary)
                chipBackgroundColor =
                    context.getThemeColorStateList(R.attr.designColorBackgroundPrimary)
                closeIconTint = context.getThemeColorStateList(R.attr.designColorIconSecondary)
                setTextColor(context.getThemeColorStateList(R.attr.designColorTextPrimary))
            }
        }
    }

    /**
     * hasValue separates an absent attribute from a real color of 0, which the getColor default
     * alone could not.
     */
    fun TypedArray.getColorOrNull(@StyleableRes attribute: Int): Int? {
        return if (hasValue(attribute)) {
            getColor(attribute, 0)
        } else {
            null
        }
    }

    fun TypedArray.getRowPadding(
        @StyleableRes attribute: Int,
        default: RowPadding = RowPadding.FULL_WIDTH,
    ): RowPadding {
        // Falls back to default in two cases: the attribute is absent, or fromInt maps the stored
        // int to nothing; the 0 passed to getInt is not reached after hasValue.
        return if (hasValue(attribute)) {
            RowPadding.fromInt(getInt(attribute, 0))
                ?: default
        } else {
            default
        }
    }

    fun TypedArray.getKeyboardMode(
        @StyleableRes attribute: Int,
        default: KeyboardMode = KeyboardMode.BASIC,
    ): KeyboardMode {
        return if (hasValue(attribute)) {
            KeyboardMode.fromInt(getInt(attribute, KeyboardMode.BASIC.value))
                ?: default
        } else {
            default
        }
    }

    fun TypedArray.getVerticalPadding(
        @StyleableRes attribute: Int,
        default: VerticalPadding = VerticalPadding._24,
    ): VerticalPadding {
        return if (hasValue(attribute)) {
            VerticalPadding.fromInt(getInt(attribute, 0))
                ?: default
        } else {
            default
        }
    }

    fun TypedArray.getButtonStyle(
        @StyleableRes attribute: Int,
        default: ButtonStyle = ButtonStyle.PRIMARY,
    ): ButtonStyle {
        return if (hasValue(attribute)) {
            ButtonStyle.fromInt(getInt(attribute, 0))
                ?: default
        } else {
            default
        }
    }

    fun TypedArray.getFieldState(
        @StyleableRes attribute: Int,
        default: FieldState = FieldState.NORMAL,
    ): FieldState {
        return if (hasValue(attribute)) {
            FieldState.fromInt(getInt(attribute, 0))
                ?: default
        } else {
            default
        }
    }

    fun View.animateHeight(
        from: Int,
        to: Int,
        duration: Long = 300,
        modifyAnimator: (ValueAnimator) -> Unit = {},
    ) {
        // Compares the current height with the target, not with from; e.g. height 200, from 0, to
        // 200 returns without animating.
        if (height == to) return
        val animator = ValueAnimator.ofInt(from, to)
            .apply {
                setTarget(this)
                addUpdateListener {
                    // Inside this block height is the LayoutParams field; reassigning layoutParams
                    // each frame makes the view lay out again at the new height.
                    layoutParams.apply {
                        height = it.animatedValue as Int
                        this@animateHeight.layoutParams = this
                    }
                }
                setDuration(duration)

            }
        // Runs before start, so the caller can change the interpolator, add listeners or override
        // the duration.
        modifyAnimator(animator)
        animator.start()
    }


}
