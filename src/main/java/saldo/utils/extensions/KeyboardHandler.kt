/*
 * Detects the soft keyboard opening and closing for a fragment by comparing the root view's height
 * with the visible window frame on each global layout pass. The fragment's lifecycle drives it:
 * resume attaches the layout listener to the fragment's view, and pause detaches it and reports a
 * close. An atomic flag makes each open or close transition fire only one callback.
 */
package saldo.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.atomic.AtomicBoolean

class KeyboardHandler(private val fragment: Fragment, private val listener: KeyboardHandlerListener) : ViewTreeObserver.OnGlobalLayoutListener, LifecycleObserver {

    private lateinit var targetView: View

    private val isKeyboardOpen = AtomicBoolean(false)

    private var navBarHeight = 0

    /**
     * Unwraps ContextWrapper layers until an Activity is found, and returns null if the chain ends
     * without one.
     */
    private tailrec fun scanForActivity(ctx: Context): Activity? = when (ctx) {
        is Activity -> ctx
        is ContextWrapper -> scanForActivity(ctx.baseContext)
        else -> null
    }

    override fun onGlobalLayout() {
        val heightDiff = targetView.rootView.height
        val rect = Rect()
        scanForActivity(targetView.context)?.window?.decorView?.getWindowVisibleDisplayFrame(rect) ?: return
        val keyboardHeight = heightDiff - rect.bottom
        // For example, with a root of 2000 px and a visible bottom of 1200, the gap is 800, which
        // is at least 400 (20%), so the keyboard counts as open. A gap of 120 is under the
        // threshold and is stored as navBarHeight.
        if (keyboardHeight >= heightDiff * KEYBOARD_SIZE_PERCENT) {
            if (isKeyboardOpen.compareAndSet(false,true))
                listener.onKeyboardOpen(keyboardHeight, navBarHeight)
        } else {
            navBarHeight = keyboardHeight
            if(isKeyboardOpen.compareAndSet(true,false))
                listener.onKeyboardClose(keyboardHeight)
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun subscribe() {
        targetView = fragment.view!!
        targetView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unsubscribe() {
        // The close is reported and the flag is reset before detaching, so the listener never
        // stays in the open state after a pause.
        listener.onKeyboardClose(0)
        isKeyboardOpen.set(false)
        targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    init {
        fragment.lifecycle.addObserver(this)
    }

    companion object {
        const val KEYBOARD_SIZE_PERCENT = 0.2f
    }

}
