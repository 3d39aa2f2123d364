/*
 * Shows a progress bar from view_async_layout while the layout named by the layout attribute is
 * inflated off the main thread. When inflation finishes, the layout is added as a child, the bar
 * is hidden and the action from invokeWhenInflated runs. Callers use invokeWhenInflated so they
 * can touch the inflated views whether or not inflation has finished.
 */
package saldo.utils.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import saldo.utils.R
import saldo.utils.extensions.visible

class AsyncFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Holds a single action; a second call before inflation replaces the first.
     */
    private var pendingAction: (wrapper: AsyncFrameLayout) -> Unit = {}
    private var isInflated = false
    private var progressBar: ProgressBar? = null

    init {
        inflate(context, R.layout.view_async_layout, this)
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.AsyncFrameLayout)

        attributes.getResourceId(R.styleable.AsyncFrameLayout_layout, -1).apply {
            // Without the attribute nothing is inflated, isInflated stays false, and a pending
            // action never runs.
            if (this != -1) inflateAsync(this)
        }
        attributes.recycle()
        progressBar = findViewById(R.id.progressBar)
    }

    private fun inflateAsync(@LayoutRes layoutResId: Int) {
        AsyncLayoutInflater(context).inflate(layoutResId, this) { inflatedView, _, _ ->
            addView(inflatedView)
            isInflated = true
            // The inflater delivers this callback on the main thread after init has finished, so
            // progressBar is already assigned here.
            pendingAction(this)
            progressBar?.visible(false)
        }
    }

    fun invokeWhenInflated(action: (wrapper: AsyncFrameLayout) -> Unit) {
        if (isInflated) action(this)
        else pendingAction = action
    }
}
