/*
 * Collects dialog content and button handlers through chained setters, then build() creates a
 * SystemAlertDialog. Each setter returns the builder itself via apply, so calls can come in any
 * order, and a later call to the same setter replaces the earlier value. The overloads that take
 * resource ids resolve the string through the Context right away and pass it to the String
 * overloads. build() packs the icon, texts and cancel flag into the dialog's argument Bundle. The
 * three button callbacks go straight onto the dialog instance as properties.
 */
package saldo.utils.system

import android.content.Context
import android.os.Bundle
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import saldo.utils.system.SystemAlertDialog.SystemAlertDialogCallback

class SystemAlertDialogBuilder(private val ctx: Context) {
    /**
     * Icon and color stay null until setIcon is called, and build() writes their keys only when
     * they are non-null, so an unset icon leaves the keys absent rather than storing zero.
     */
    private var dialogIcon: Int? = null
    private var dialogIconColor: Int? = null
    private var dialogText: String? = null
    private var descriptionText: String? = null
    private var btn1Text: String? = null
    private var btn2Text: String? = null
    private var btn3Text: String? = null
    private var btn1Callback: SystemAlertDialogCallback? = null
    private var btn2Callback: SystemAlertDialogCallback? = null
    private var btn3Callback: SystemAlertDialogCallback? = null
    private var isCancelEnabled: Boolean = false

    /**
     * Because color defaults to null, calling setIcon with only an icon clears any color set by an
     * earlier call.
     */
    fun setIcon(@DrawableRes icon: Int, @ColorRes color: Int? = null) = apply {
        dialogIcon = icon
        dialogIconColor = color
    }

    fun setMessage(@StringRes text: Int) = setMessage(ctx.getString(text))
    fun setMessage(text: String) = apply { dialogText = text }

    fun setDescription(@StringRes text: Int) = setDescription(ctx.getString(text))
    fun setDescription(text: String?) = apply { descriptionText = text }

    fun firstButton(@StringRes text: Int, callback: () -> Unit) =
        firstButton(ctx.getString(text), callback)

    fun firstButton(text: String, callback: () -> Unit) = apply {
        btn1Text = text
        // Wraps the Kotlin lambda in the SystemAlertDialogCallback interface that the dialog
        // calls, and pairs it with the button text.
        btn1Callback = object : SystemAlertDialogCallback {
            override fun onButtonPressed() {
                callback()
            }
        }
    }

    fun secondButton(@StringRes text: Int, callback: () -> Unit) =
        secondButton(ctx.getString(text), callback)

    fun secondButton(text: String, callback: () -> Unit) = apply {
        btn2Text = text
        btn2Callback = object : SystemAlertDialogCallback {
            override fun onButtonPressed() {
                callback()
            }
        }
    }

    fun thirdButton(@StringRes text: Int, callback: () -> Unit) =
        thirdButton(ctx.getString(text), callback)

    fun thirdButton(text: String, callback: () -> Unit) = apply {
        btn3Text = text
        btn3Callback = object : SystemAlertDialogCallback {
            override fun onButtonPressed() {
                callback()
            }
        }
    }

    fun setCancelEnabled(isCancelEnabled: Boolean) =
            apply { this.isCancelEnabled = isCancelEnabled }

    fun build(): SystemAlertDialog {
        val d = SystemAlertDialog()
        val args = Bundle().apply {
            // An Int cannot be put as null, hence the let guards; the string entries below are put
            // even when null.
            dialogIcon?.let { putInt("icon_extra", it) }
            dialogIconColor?.let { putInt("icon_color_extra", it) }
            putString("text_extra", dialogText)
            putString("text2_extra", descriptionText)
            putString("btn1_extra", btn1Text)
            putString("btn2_extra", btn2Text)
            putString("btn3_extra", btn3Text)
            // Stays false unless setCancelEnabled(true) was called.
            putBoolean("cancel_enabled_extra", isCancelEnabled)
        }

        d.arguments = args
        // Callbacks are set on the instance after the arguments, not passed through the Bundle.
        d.btn1Callback = btn1Callback
        d.btn2Callback = btn2Callback
        d.btn3Callback = btn3Callback
        return d
    }
}
