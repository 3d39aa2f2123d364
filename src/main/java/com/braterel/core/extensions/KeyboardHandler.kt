/*
 * Detects the soft keyboard showing or hiding over a fragment's view and publishes each change as
 * a KeyboardState through LiveData. The handler registers itself as a lifecycle observer when
 * constructed. It attaches its layout listener to the fragment view in onResume and removes it in
 * onPause. On every global layout pass it compares the root view height with the bottom of the
 * window's visible frame. An atomic flag remembers the last open state, so only transitions are
 * posted.
 */
package com.braterel.core.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

class KeyboardHandler(private val fragment: Fragment) :
    ViewTreeObserver.OnGlobalLayoutListener,
    DefaultLifecycleObserver {

    companion object {
        /**
         * The keyboard counts as open when the hidden height is at least 20% of the root height,
         * for example at least 400 of 2000 pixels.
         */
        const val KEYBOARD_SIZE_PERCENT = 0.2F
    }

    /**
     * Creates an instance of KeyboardState
     *
     * @property isOpen bool that is true if Keyboard view is showing or false if
     * Keyboard view is hidden
     * @property keyboardHeight int that represents the keyboard height
     **/
    data class KeyboardState(
        val isOpen: Boolean,
        val keyboardHeight: Int
    )

    private lateinit var targetView: View

    val keyboardState: MutableLiveData<KeyboardState> by lazy {
        MutableLiveData()
    }

    private val isKeyboardOpen = AtomicBoolean(false)

    init {
        fragment.lifecycle.addObserver(this)
    }

    private fun scanForActivity(ctx: Context): Activity? {
        return when (ctx) {
            is Activity -> ctx
            is ContextWrapper -> scanForActivity(ctx.baseContext)
            else -> null
        }
    }

    override fun onGlobalLayout() {
        val rect = Rect()

        // Despite its name, this holds the full root view height, not a difference.
        val heightDiff = targetView.rootView.height

        // Without an attached window there is nothing to measure
        scanForActivity(targetView.context)
            ?.window
            ?.decorView
            ?.getWindowVisibleDisplayFrame(rect)
            ?: return

        // For example, a root of 2000 with a visible bottom of 1200 gives 800, which is at least
        // 400, so the keyboard is open.
        val keyboardHeight = heightDiff - rect.bottom

        if (keyboardHeight >= heightDiff * KEYBOARD_SIZE_PERCENT) {
            // compareAndSet fails when the flag is already open, so repeated layouts with the
            // keyboard showing post nothing.
            if (!isKeyboardOpen.compareAndSet(false, true))
                return

            // postValue allows calls from any thread, but observers receive the value later on the
            // main thread.
            keyboardState.postValue(KeyboardState(true, keyboardHeight))
        } else {
            if (!isKeyboardOpen.compareAndSet(true, false))
                return

            keyboardState.postValue(KeyboardState(false, keyboardHeight))
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        // Without a fragment view no listener is attached, and targetView keeps any earlier value.
        targetView = fragment.view ?: return

        targetView.apply {
            viewTreeObserver.addOnGlobalLayoutListener(this@KeyboardHandler)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)

        // Reading an uninitialized lateinit would throw, so a pause before any view was captured
        // is skipped.
        if (!::targetView.isInitialized) return

        targetView.apply {
            viewTreeObserver.removeOnGlobalLayoutListener(this@KeyboardHandler)
        }
    }

    /**
     * This reads the last delivered LiveData value, which can lag behind isKeyboardOpen, and is
     * false before any state was posted.
     */
    fun isOpen(): Boolean {
        return keyboardState.value?.isOpen ?: false
    }
}
