/*
 * Shows an alert as a DialogFragment with an icon, up to two text lines and up to three buttons.
 * The icon and text come from the arguments bundle under the companion keys. A button appears only
 * if its callback was set before the view is built. Each button press runs its callback and then
 * dismisses the dialog. The cancel flag, also read from arguments, controls the back key, outside
 * taps and general cancelability.
 */
package saldo.utils.system

import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import saldo.utils.R
import saldo.utils.databinding.DialogSystemAlertBinding
import saldo.utils.extensions.getThemeColor
import saldo.utils.extensions.setOnSafeClickListener

class SystemAlertDialog : DialogFragment() {

    /**
     * These are plain fields, not stored in arguments, so a dialog re-created by the system starts
     * with all three null and shows no buttons.
     */
    internal var btn1Callback: SystemAlertDialogCallback? = null
    internal var btn2Callback: SystemAlertDialogCallback? = null
    internal var btn3Callback: SystemAlertDialogCallback? = null

    /**
     * With no arguments or no flag, the dialog cannot be cancelled and can only be closed through
     * a button.
     */
    private val isCancelEnabled get() = arguments?.getBoolean(CANCEL_ENABLED_EXTRA) ?: false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_system_alert, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogSystemAlertBinding.bind(view)
        val args = arguments
        if (args != null) {
            // A missing icon key falls back to the error outline drawable.
            binding.ivIcon.setImageResource(
                    args.getInt(ICON_EXTRA, R.drawable.ic_error_outline)
            )
            // ICON_COLOR_EXTRA holds a colour resource id that is resolved here. Without it, the
            // theme's actions colour is used. SRC_IN recolours every opaque pixel of the icon.
            binding.ivIcon.setColorFilter(
                    if (args.containsKey(ICON_COLOR_EXTRA))
                        ContextCompat.getColor(requireContext(), args.getInt(ICON_COLOR_EXTRA))
                    else requireContext().getThemeColor(R.attr.appActionsColor),
                    PorterDuff.Mode.SRC_IN
            )

            val text1 = args.getString(TEXT_EXTRA)
            // An absent string hides its line entirely instead of leaving an empty gap.
            binding.tvText.visibility = if (text1 != null) View.VISIBLE else View.GONE
            binding.tvText.text = text1

            val text2 = args.getString(TEXT2_EXTRA)
            binding.tvText2.visibility = if (text2 != null) View.VISIBLE else View.GONE
            binding.tvText2.text = text2

            // A missing label leaves the button without text, but the button still shows if its
            // callback is set.
            binding.btn1.text = args.getString(BTN1_EXTRA)
            binding.btn2.text = args.getString(BTN2_EXTRA)
            binding.btn3.text = args.getString(BTN3_EXTRA)
        }

        // Visibility is decided only here. Setting a callback after the view exists neither shows
        // the button nor attaches a click handler, though a button that is already visible will
        // call the new callback.
        if (btn1Callback == null) {
            binding.btn1.visibility = View.GONE
            binding.vDivider1.visibility = View.GONE
        } else {
            binding.btn1.setOnSafeClickListener {
                btn1Callback?.onButtonPressed()
                // Dismissing with state loss allowed lets a press close the dialog even after the
                // host has saved its state.
                dismissAllowingStateLoss()
            }
        }

        if (btn2Callback == null) {
            binding.btn2.visibility = View.GONE
            binding.vDivider2.visibility = View.GONE
        } else {
            binding.btn2.setOnSafeClickListener {
                btn2Callback?.onButtonPressed()
                dismissAllowingStateLoss()
            }
        }

        if (btn3Callback == null) {
            binding.btn3.visibility = View.GONE
            binding.vDivider3.visibility = View.GONE
        } else {
            binding.btn3.setOnSafeClickListener {
                btn3Callback?.onButtonPressed()
                dismissAllowingStateLoss()
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // A transparent window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Applied in onStart because the Dialog object exists only after onCreateDialog has run.
        dialog?.setCancelable(isCancelEnabled)
        dialog?.setCanceledOnTouchOutside(isCancelEnabled)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            object : Dialog(requireContext(), theme) {
                @Deprecated("Deprecated in Java")
                override fun onBackPressed() {
                    // When cancelling is off, back presses are consumed here and the dialog stays
                    // open.
                    if (isCancelEnabled)
                        super.onBackPressed()
                }
            }

    fun setBtn1Callback(callback: SystemAlertDialogCallback?) {
        btn1Callback = callback
    }

    fun setBtn2Callback(callback: SystemAlertDialogCallback?) {
        btn2Callback = callback
    }

    fun setBtn3Callback(callback: SystemAlertDialogCallback?) {
        btn3Callback = callback
    }

    interface SystemAlertDialogCallback {
        fun onButtonPressed()
    }

    companion object {
        /**
         * Argument keys. ICON_EXTRA and ICON_COLOR_EXTRA hold resource ids, and the text and
         * button keys hold strings.
         */
        const val ICON_EXTRA = "icon_extra"
        const val ICON_COLOR_EXTRA = "icon_color_extra"
        const val TEXT_EXTRA = "text_extra"
        const val TEXT2_EXTRA = "text2_extra"
        const val BTN1_EXTRA = "btn1_extra"
        const val BTN2_EXTRA = "btn2_extra"
        const val BTN3_EXTRA = "btn3_extra"
        const val CANCEL_ENABLED_EXTRA = "cancel_enabled_extra"
    }

}
