/*
 * Shows a brief confirmation dialog with an icon, a title and an optional body, and closes it 2.5
 * seconds after it is shown. Instances come only from make, which supplies a default icon and a
 * no-op close action. The layout is inflated in onCreate, and each view is filled only if it is
 * found. Every dismissal, whether manual or timed, cancels the pending auto-close and runs the
 * close action.
 */
package com.braterel.design.components.success_message

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.braterel.design.R
import com.braterel.design.components.common.Icon

class SuccessMessage private constructor(
        ctx: Context,
        private val successTitle: CharSequence,
        private val successText: CharSequence?,
        private val icon: Icon,
        private val onCloseAction: () -> Unit = {}
) : AlertDialog(ctx, R.style.DesignSuccessView) {

    private val autoCloseHandler = Handler(Looper.getMainLooper())
    // Goes through the overridden dismiss, so a timed close also runs onCloseAction.
    private val autoCloseAction = Runnable { this@SuccessMessage.dismiss() }

    private fun <T : View> updateView(
            @IdRes id: Int,
            applyAction: T.() -> Unit
    ) {
        findViewById<T?>(id)?.run(applyAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(com.braterel.design.R.layout.component_success_view)

        updateView<AppCompatImageView>(R.id.successIconView) {
            icon.applyTo(this)
        }

        updateView<TextView>(R.id.successTitleView) {
            text = successTitle
        }

        updateView<TextView>(R.id.successTextView) {
            // A null body uses GONE, so its view takes no layout space.
            visibility = if (successText != null) View.VISIBLE else View.GONE
            text = successText
        }
    }

    override fun show() {
        super.show()
        autoCloseHandler.postDelayed(autoCloseAction, 2500)
    }

    override fun dismiss() {
        // Removing the pending runnable first keeps the timer from dismissing again later.
        autoCloseHandler.removeCallbacks(autoCloseAction)
        onCloseAction()
        super.dismiss()
    }
    companion object {

        fun make(
                ctx: Context,
                title: CharSequence,
                text: CharSequence? = null,
                icon: Icon = Icon.Default,
                onCloseAction: () -> Unit = {}
        ): SuccessMessage {
            return SuccessMessage(ctx, title, text, icon, onCloseAction)
        }
    }
}
